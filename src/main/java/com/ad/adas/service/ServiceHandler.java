/*
 * Carries out service actions on the handler's thread. Message 1, sent by the record timer and the
 * shake listener, restarts recording, and other codes are ignored.
 */
package com.ad.adas.service;

import android.os.Handler;
import android.os.Message;

/**
 * 消息处理器
 */
final class ServiceHandler extends Handler {

    final LocalCameraService service;

    ServiceHandler(LocalCameraService service) {
        this.service = service;
    }

    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                service.restartRecording();
                break;
        }
    }
}
