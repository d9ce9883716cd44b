// Stand-in for the Baidu navigation SDK's BNTTSPlayer: a silent speech player.
package com.baidu.navisdk.comapi.tts;

public class BNTTSPlayer {
    public static void initPlayer() {}
    public static int getTTSState() { return 0; }
    public static int playTTSText(String text, int delete) { return 0; }
}
