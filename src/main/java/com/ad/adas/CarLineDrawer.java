/*
 * Paints one detection result on the overlay surface. The constructor picks the colour and takes
 * the line coordinates, and run, executed later, clears the surface, maps each four-number row
 * through PositionCalculator and draws it.
 */
package com.ad.adas;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.view.SurfaceHolder;

import com.ad.adas.car.DetectResult;
import com.ad.adas.car.Point;
import com.ad.util.PositionCalculator;

/**
 * Draws the result's lines (the car lines, and the box of a car ahead; each row of the result
 * frame is x1, y1, x2, y2 in frame pixels) on the overlay surface, scaled to the screen; red
 * when the car ahead is at level 3.
 */
final class CarLineDrawer implements Runnable {
    private static final float LINE_WIDTH = 2;

    private final SurfaceHolder holder;
    private final Point point;
    private final int[] lines;
    private final int color;
    private final int width;
    private final int height;

    CarLineDrawer(SurfaceHolder holder, DetectResult result, int width, int height) {
        this.holder = holder;
        this.point = result.point;
        // copied here, on the detector's thread, before the detector refills the frame
        this.lines = new int[(int) result.frame.total()];
        result.frame.get(0, 0, lines);
        // Only level 3 draws red; every other level, including 0, draws green.
        this.color = result.result.level == 3 ? Color.RED : Color.GREEN;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        Canvas canvas = holder.lockCanvas();
        // lockCanvas gives null when the surface is not ready, and this result is then skipped
        // rather than drawn.
        if (canvas == null) {
            return;
        }
        // Clears the previous result first, so old lines do not stay on the transparent overlay.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        // Moves the origin to the surface centre, so the drawing coordinates that follow are
        // relative to it.
        canvas.translate(width / 2f, height / 2f);
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStrokeWidth(LINE_WIDTH);
        // The test i + 3 < length stops at the last whole row, so a partial row at the end is
        // ignored: 10 ints draw two lines.
        for (int i = 0; i + 3 < lines.length; i += 4) {
            canvas.drawLine(PositionCalculator.computeX(lines[i], point, width, LINE_WIDTH),
                    PositionCalculator.computeY(lines[i + 1], point, height, LINE_WIDTH),
                    PositionCalculator.computeX(lines[i + 2], point, width, LINE_WIDTH),
                    PositionCalculator.computeY(lines[i + 3], point, height, LINE_WIDTH), paint);
        }
        // Posting also releases the lock taken above, and every canvas that was locked reaches
        // this line.
        holder.unlockCanvasAndPost(canvas);
    }
}
