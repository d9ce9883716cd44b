/*
 * Sorts camera sizes in ascending order by width, and by height when widths are equal.
 */
package com.ad.adas.service;

import android.hardware.Camera;

import java.util.Comparator;

/**
 * 摄像头尺寸比较器
 */
final class CameraSizeComparator implements Comparator {

    final LocalCameraService service;

    CameraSizeComparator(LocalCameraService service) {
        this.service = service;
    }

    @Override
    public final int compare(Object object, Object object2) {
        Camera.Size size = (Camera.Size)object;
        Camera.Size size2 = (Camera.Size)object2;
        // Example: 640x480 against 1280x720 gives -1, and 640x480 against 640x360 gives 1 after
        // the height check. Arguments that are not Camera.Size throw ClassCastException.
        if (size.width <= size2.width) {
            if (size.width >= size2.width) {
                if (size.width == size2.width) {
                    if (size.height > size2.height) {
                        return 1;
                    }

                    if (size.height < size2.height) {
                        return -1;
                    }
                }

                // This line is reached only when width and height are both equal.
                return 0;
            }

            return -1;
        }

        return 1;
    }

}
