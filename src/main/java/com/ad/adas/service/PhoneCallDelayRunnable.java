/*
 * When run, it resumes recording through the listener's service. PhoneCallListener posts it after
 * a call goes idle.
 */
package com.ad.adas.service;

/**
 * 通话结束后延时恢复录影
 */
final class PhoneCallDelayRunnable implements Runnable {

    final PhoneCallListener listener;

    PhoneCallDelayRunnable(PhoneCallListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.service.startRecording();
    }
}
