/*
 * Simulates sensor traffic: each message 1 builds a reading (pressure 230 to 280, temperature 75
 * to 90, alarm 0), shows it on the panel and posts message 1 again after 500 ms, so one message
 * starts an endless loop.
 */
package com.ad.adas.ble;

import android.os.Handler;
import android.os.Message;

import com.ad.adas.ble.protocol.TpmsMessage;

import java.util.Random;

final class SensorDataHandler extends Handler {
    final SensorPanelFragment fragment;

    SensorDataHandler(SensorPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            // generate a fake reading and schedule the next one
            case 1:
                Random rand = new Random();
                TpmsMessage msg = new TpmsMessage();
                msg.setPressure(SensorPanelFragment.randomInRange(230, 280));
                msg.setTemperature(SensorPanelFragment.randomInRange(75,90));
                // The remainder keeps the sign of nextInt(), so ids run from -3 to 3 and
                // onSensorData ignores the negative ones.
                msg.setSensorId(rand.nextInt() % 4);
                msg.setAlarmCode(0);
                fragment.onSensorData(msg);
                fragment.dataHandler.sendEmptyMessageDelayed(1, 500);
                break;

            default:
                super.handleMessage(message);
                break;
        }
    }

}
