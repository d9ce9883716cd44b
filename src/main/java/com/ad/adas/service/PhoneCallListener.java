package com.ad.adas.service;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * 电话呼叫监听
 */
final class PhoneCallListener extends PhoneStateListener {

    final LocalCameraService service;

    PhoneCallListener(LocalCameraService service) {
        this.service = service;
    }

    /**
     * On ringing, stops an active recording and remembers it; on idle, resumes it after 3000 ms. The flag
     * is cleared at once, so repeated idle events post only one resume.
     */
    @Override
    public final void onCallStateChanged(int state, String incomingNumber) {
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                // 通话结束后延时恢复录影
                if (service.paused) {
                    service.handler.postDelayed(new PhoneCallDelayRunnable(this), 3000L);
                    service.paused = false;
                }
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                // 来电话了...
                // 如果摄像头正在录影，记下以便通话结束后恢复
                if (service.isRecording) {
                    service.paused = true;
                    service.stopRecording();
                }
                break;
        }
    }
}
