/*
 * Maps a grid column or row to a pixel offset measured from the middle of the drawing area.
 */
package com.ad.util;

import com.ad.adas.car.Point;

public final class PositionCalculator {

    public static float computeX(int col, Point point, int width, float lineWidth) {
        // For example, column 2 of 4 across a width of 100 with lineWidth 4 gives 50 - 50 + 2 = 2;
        // the float cast keeps the division from truncating.
        return (float) col * width / point.col - width / 2f + lineWidth / 2;
    }

    public static float computeY(int row, Point point, int height, float lineWidth) {
        return (float) row * height / point.row - height / 2f + lineWidth / 2;
    }
}
