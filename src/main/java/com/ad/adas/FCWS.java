/*
 * Stores the offset in a static field, so every instance shares one value.
 */
package com.ad.adas;

/**
 * 前车碰撞预警: keeps the car-line offset, the part of the frame height under the bonnet line,
 * which recognize() leaves out. The car-type scale was the native engine's; nothing here uses it.
 */
public final class FCWS {
    /**
     * Volatile, so a value set on one thread is seen by the thread that reads it.
     */
    static volatile float carLineOffset;

    public final void setCarParams(float offset, float scale) {
        carLineOffset = offset;
    }
}
