package com.ad.adas.im.packet;

/**
 * Request callbacks.
 *
 */
public interface RequestCallback {
    /**
     * OnComplete.
     */
    void onComplete();
}
