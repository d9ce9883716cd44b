package com.ad.adas;

import android.app.Application;

/**
 * The application object as the activation and IM screens see it; MyApplication extends it, so one
 * Application class serves both names.
 */
public class AppContext extends Application {
}
