// Stand-in for the Baidu navigation SDK's IBNTTSPlayerListener.
package com.baidu.navisdk.comapi.tts;

public interface IBNTTSPlayerListener {
    int playTTSText(String text, int delete);
    int getTTSState();
    void phoneCalling();
    void phoneHangUp();
}
