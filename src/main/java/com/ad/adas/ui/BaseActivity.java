/*
 * Gives subclass screens a shared exit confirmation dialog; both answers are handled by listener
 * classes that receive this activity.
 */
package com.ad.adas.ui;

import android.app.AlertDialog;
import android.support.v4.app.FragmentActivity;

import com.ad.adas.R;

/**
 * Base of the app's screens that use support fragments.
 */
public class BaseActivity extends FragmentActivity {

	/** Asks whether to leave the app; yes stops the music and camera and exits. */
	protected void confirmExit() {
		// The dialog is built and shown in one chain; confirmExit returns at once, and the yes and
		// no listeners act later on their own.
		new AlertDialog.Builder(this)
				.setTitle(R.string.exit_alert_title)
				.setMessage(R.string.exit_alert_msg)
				.setPositiveButton(R.string.yes, new ExitClickListener(this))
				.setNegativeButton(R.string.no, new BaseCancelListener(this))
				.show();
	}
}
