/*
 * Gives the Application a way to read the device's ANDROID_ID from secure settings.
 */
package com.ad.adas;

import android.app.Application;
import android.provider.Settings;

/**
 * The application object as the activation and IM screens see it; MyApplication extends it, so one
 * Application class serves both names.
 */
public class AppContext extends Application {

    /** ANDROID_ID; Context.getDeviceId() is the platform's virtual device number. */
    public String getAndroidId() {
        // Read through the content resolver on every call; nothing is cached.
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
