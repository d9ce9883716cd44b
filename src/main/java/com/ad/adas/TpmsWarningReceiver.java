/*
 * Relays tire-pressure warning broadcasts to the main activity's handler as message code 8,
 * carrying the error text under the same extra key.
 */
package com.ad.adas;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

/**
 * 胎压监测告警广播接收器,将胎压告警信息转发给主界面处理
 */
final class TpmsWarningReceiver extends BroadcastReceiver {
    final MainActivity activity;

    TpmsWarningReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("com.ad.adas.action.tpms.warning".equals(intent.getAction())) {
            String message = intent.getStringExtra("TPMS_KEY_ERROR_MSG");
            Bundle data = new Bundle();
            data.putString("TPMS_KEY_ERROR_MSG", message);
            // No target is given here; sending through the main handler makes it the target, so
            // the message is handled on that handler's thread.
            Message msg = Message.obtain(null, 8);
            msg.setData(data);
            activity.mainHandler.sendMessage(msg);
        }
    }
}
