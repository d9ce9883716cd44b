/*
 * Mutable width and height pair, zero until set or passed to the constructor.
 */
package com.ad.adas.car;

public final class Size {
    public int width;
    public int height;

    public Size() {

    }

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
