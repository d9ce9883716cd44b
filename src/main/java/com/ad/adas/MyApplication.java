/*
 * Acts as the app's Application. onCreate publishes the instance and sets up the image loader, and
 * static helpers track the activities that registered so they can be finished by class. It also
 * carries the logged-in IM user and the native recognizer entry point, and its static state lasts
 * as long as the process.
 */
package com.ad.adas;

import android.app.Activity;

import com.ad.adas.im.packet.ImUser;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.VideoImageDownloader;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: keeps the running instance and the activities that register themselves.
 */
public class MyApplication extends AppContext {

    /**
     * Null until onCreate runs, so getInstance returns null to anyone who calls it earlier.
     */
    public static MyApplication instance;

    /** True until the main screen's first start in this run of the app has been handled. */
    public static boolean firstRun = true;

    /**
     * Keeps registration order; an activity added twice is in the list twice, and each remove
     * drops one copy.
     */
    private static final List<Activity> activities = new ArrayList<Activity>();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Runs once per process, before any screen can load an image through ImageLoader.
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                .imageDownloader(new VideoImageDownloader(this)).build());
    }

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    /** Called from an activity's onDestroy: forgets it. */
    public static void destroyProcess(Activity activity) {
        activities.remove(activity);
    }

    /** On exit: forgets the registered activities, so the next run starts afresh. */
    public static void clearState() {
        activities.clear();
        firstRun = true;
    }

    /** On exit: lets the image loader go. */
    public static void releaseResources() {
        ImageLoader.getInstance().destroy();
    }

    public static void finishActivity(Class<? extends Activity> cls) {
        // Walks a copy, so the list can change while activities are being finished.
        for (Activity activity : new ArrayList<Activity>(activities)) {
            // Matches the exact class only, so subclasses of cls are left running.
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    /** libadas: finds the object ahead in an NV21 frame at the given speed (km/h). */
    public native MediaOptions recognize(org.opencv.core.Mat frame, int kmh, org.opencv.core.MatOfRect detected,
            org.opencv.core.Mat result);

    /**
     * Held only in memory, so a new process starts with no user.
     */
    private ImUser imUser;

    /** The IM user logged in, or null. */
    public ImUser getImUser() {
        return imUser;
    }

    public void setUser(ImUser user) {
        imUser = user;
    }
}
