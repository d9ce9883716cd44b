// Stand-in for the Baidu navigation SDK's BNavigatorTTSPlayer: hands the guidance speech to the app's listener.
package com.baidu.navisdk.comapi.tts;

public class BNavigatorTTSPlayer {
    private static IBNTTSPlayerListener listener;

    public static void setTTSPlayerListener(IBNTTSPlayerListener l) { listener = l; }

    /** The guidance engine's speech goes to the app's listener. */
    public static void speak(String text) { if (listener != null) listener.playTTSText(text, 0); }
}
