/*
 * Builds a fresh FCWS, sets its parameters and hands it to the main screen.
 */
package com.ad.adas;

import java.io.File;

/**
 * Sets up the forward collision warning with the car-line offset and the car-type scale. The
 * cascade folder held the native engine's classifier files; the detector here needs none.
 */
final class FcwsInitTask implements Runnable {
    final MainActivity activity;
    private final float offset;

    FcwsInitTask(MainActivity activity, File cascadeDir, float offset) {
        this.activity = activity;
        this.offset = offset;
    }

    @Override
    public final void run() {
        FCWS fcws = new FCWS();
        // The offset goes into FCWS's static field, so it takes effect even before fcwsWarning is
        // assigned.
        fcws.setCarParams(offset, activity.carTypeScale);
        // Replaces any earlier instance, although the offset is shared by all of them anyway.
        activity.fcwsWarning = fcws;
    }
}
