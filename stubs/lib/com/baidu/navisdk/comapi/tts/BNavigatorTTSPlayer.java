// Stand-in for the Baidu navigation SDK's BNavigatorTTSPlayer: holds the guidance speech listener.
package com.baidu.navisdk.comapi.tts;

public class BNavigatorTTSPlayer {
    private static IBNTTSPlayerListener listener;

    public static void setTTSPlayerListener(IBNTTSPlayerListener l) { listener = l; }
}
