/*
 * Speech-output callback for the navigation SDK. It forwards state queries and text playback to
 * the static BNTTSPlayer and returns its results unchanged, and it ignores notices that a phone
 * call has started or hung up.
 */
package com.ad.adas.navigator;

import com.baidu.navisdk.comapi.tts.BNTTSPlayer;
import com.baidu.navisdk.comapi.tts.IBNTTSPlayerListener;

final class TtsPlayerListener implements IBNTTSPlayerListener {

    final BNavigatorActivity activity;

    TtsPlayerListener(BNavigatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void phoneHangUp() {
    }

    @Override
    public void phoneCalling() {
    }

    @Override
    public int getTTSState() {
        return BNTTSPlayer.getTTSState();
    }

    @Override
    public int playTTSText(String text, int delete) {
        return BNTTSPlayer.playTTSText(text, delete);
    }
}
