// Stand-in for libadas's recognize(): finds a dark object on the road ahead in the frame's luma with OpenCV.
package com.ad.adas;

import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfRect;
import org.opencv.core.Rect;
import org.opencv.imgproc.Imgproc;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;

@Implements(MyApplication.class)
public class ShadowMyApplication extends ShadowApplication {

    /**
     * The road ahead is the middle half of the columns between the horizon (a third down) and the
     * bonnet line. Its largest dark patch is the object: a tall narrow one is a pedestrian (level 4),
     * else a car whose distance follows from its width (about 1.6 m at one frame width), and whose
     * headway at this speed gives level 3 (under 1 s), 2 (under 2 s) or 1. The result frame holds the
     * car lines and the object's box as rows x1, y1, x2, y2; a bright marking under the middle of
     * the car sets the lane flag.
     */
    @Implementation
    protected MediaOptions recognize(Mat frame, int kmh, MatOfRect detected, Mat result) {
        int rows = frame.rows() * 2 / 3, cols = frame.cols();
        Mat luma = frame.submat(0, rows, 0, cols);
        int horizon = rows / 3, bottom = rows - (int) (rows * FCWS.carLineOffset);
        Rect ahead = new Rect(cols / 4, horizon, cols / 2, bottom - horizon);
        List<int[]> lines = new ArrayList<int[]>();
        lines.add(new int[] {cols / 4, bottom, cols * 7 / 16, horizon});
        lines.add(new int[] {cols * 3 / 4, bottom, cols * 9 / 16, horizon});

        Mat dark = new Mat();
        Imgproc.threshold(luma.submat(ahead), dark, 60, 255, Imgproc.THRESH_BINARY_INV);
        List<MatOfPoint> contours = new ArrayList<MatOfPoint>();
        Imgproc.findContours(dark, contours, new Mat(), Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE);
        Rect box = null;
        for (MatOfPoint contour : contours) {
            Rect r = Imgproc.boundingRect(contour);
            if (box == null || r.area() > box.area()) {
                box = r;
            }
        }
        int level = 0;
        float distance = 0;
        if (box != null && box.area() * 50 > ahead.area()) {
            box.x += ahead.x;
            box.y += ahead.y;
            detected.fromArray(box);
            distance = 1.6f * cols / box.width;
            float headway = distance * 3.6f / Math.max(kmh, 1);
            level = box.height > 2 * box.width ? 4 : headway < 1 ? 3 : headway < 2 ? 2 : 1;
            int right = box.x + box.width, under = box.y + box.height;
            lines.add(new int[] {box.x, box.y, right, box.y});
            lines.add(new int[] {right, box.y, right, under});
            lines.add(new int[] {right, under, box.x, under});
            lines.add(new int[] {box.x, under, box.x, box.y});
        }

        Mat bright = new Mat();
        Imgproc.threshold(luma.submat(bottom - rows / 10, bottom, cols * 7 / 16, cols * 9 / 16), bright, 200, 255,
                Imgproc.THRESH_BINARY);
        int flag = Core.countNonZero(bright) * 10 > bright.total() ? 1 : 0;

        int[] data = new int[lines.size() * 4];
        for (int i = 0; i < lines.size(); i++) {
            System.arraycopy(lines.get(i), 0, data, i * 4, 4);
        }
        result.create(lines.size(), 4, CvType.CV_32SC1);
        result.put(0, 0, data);
        return new MediaOptions(level, flag, distance);
    }
}
