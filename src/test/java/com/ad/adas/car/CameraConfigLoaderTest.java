/*
 * Checks that the camera configs loaded for the app put an entry for this phone's model first,
 * with its three offsets.
 */
package com.ad.adas.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CameraConfigLoaderTest {

    /** The main screen needs two configs at least: this phone's model first, the default last. */
    @Test
    public void configsHoldThisModelAndTheOffsetsPerCarType() {
        List<CameraConfig> configs = CameraConfigLoader.loadCameraConfigs(RuntimeEnvironment.getApplication());
        assertTrue(configs.size() > 1);
        CameraConfig first = configs.get(0);
        assertEquals(Build.MODEL, first.getMode());
        // The offsets are floats, so they are compared within 1e-6.
        assertEquals(0.10f, first.getLow(), 1e-6);
        assertEquals(0.15f, first.getGeneral(), 1e-6);
        assertEquals(0.20f, first.getHigh(), 1e-6);
    }
}
