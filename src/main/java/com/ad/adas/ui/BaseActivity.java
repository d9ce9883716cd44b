package com.ad.adas.ui;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the app's screens that use support fragments.
 */
public class BaseActivity extends FragmentActivity {
}
