/*
 * Orders UploadTask objects by name, ignoring case, for AppConfig.cleanOldVideos; both arguments
 * must be UploadTask, or the cast throws ClassCastException.
 */
package com.ad.util;

import com.ad.adas.entity.UploadTask;

import java.util.Comparator;

final class VideoFileNameComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        UploadTask vf1 = (UploadTask) o1;
        UploadTask vf2 = (UploadTask) o2;
        return vf1.getName().compareToIgnoreCase(vf2.getName());
    }
}
