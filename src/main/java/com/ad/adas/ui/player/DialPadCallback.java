/*
 * Lets the dial pad's owner react when its contact key closes the pad.
 */
package com.ad.adas.ui.player;

public interface DialPadCallback {

    void onClose();
}
