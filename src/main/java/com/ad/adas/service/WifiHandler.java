/*
 * Handler for the Wi-Fi service that defers to the default Handler dispatch and handling.
 */
package com.ad.adas.service;

import android.os.Handler;
import android.os.Message;

/**
 * Wifi服务消息处理器
 */
final class WifiHandler extends Handler {

    final WifiCameraDetectCarService service;

    WifiHandler(WifiCameraDetectCarService service) {
        this.service = service;
    }

    @Override
    public final void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);

        // The switch on the message code has no cases, so no message causes any action here.
        switch (msg.what) {

        }
    }
}
