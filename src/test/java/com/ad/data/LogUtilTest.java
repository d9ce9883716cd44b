/*
 * Plain JUnit test of LogUtil.mergeRecord on local videos whose started flag serves as the lock. A
 * camera record with a matching name must take its local copy out of the list and inherit that
 * copy's lock.
 */
package com.ad.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ad.adas.entity.UploadTask;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class LogUtilTest {

    private static UploadTask video(String name, boolean locked) {
        UploadTask task = new UploadTask();
        task.setName(name);
        task.setStarted(locked);
        return task;
    }

    @Test
    public void aCameraRecordReplacesItsLocalCopyAndKeepsItsLock() {
        List<UploadTask> videos = new ArrayList<UploadTask>();
        videos.add(video("2015-03-01_10_00_00.mp4", false));
        videos.add(video("2015-03-02_10_00_00.mp4", true));
        UploadTask record = video("2015-03-02_10_00_00.mp4", false);

        LogUtil.getInstance().mergeRecord(videos, record);

        // Two entries become one: the matching copy is removed, and the record itself is not
        // added.
        assertEquals(1, videos.size());
        assertEquals("2015-03-01_10_00_00.mp4", videos.get(0).getName());
        assertTrue(record.isStarted());
    }
}
