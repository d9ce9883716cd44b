/*
 * A plain mutable holder that the recognizer returns for one frame; nothing here checks that the
 * values lie in their ranges.
 */
package com.ad.adas;

/**
 * 识别结果: level below 0 failed, 0 nothing ahead, 1 to 3 a car ahead (3 nearest), 4 an alert;
 * flag not 0 asks for the lane notice; speedMs is the distance to the object ahead in metres.
 */
public final class MediaOptions {
    public int level;
    public int flag;
    public float speedMs;

    public MediaOptions(int level, int flag, float speedMs) {
        this.level = level;
        this.flag = flag;
        this.speedMs = speedMs;
    }
}
