/*
 * When the user confirms the update dialog, opens the update's link in whatever app handles a view
 * intent for it.
 */
package com.ad.adas;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * The update dialog's update button: opens the new version's link.
 */
final class DialogActionListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    final String link;

    DialogActionListener(MainActivity activity, String link) {
        this.activity = activity;
        this.link = link;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The link is parsed as given, and the chosen app decides what to do with it.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
