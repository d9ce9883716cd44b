/*
 * Broadcasts a change on the roster content URI for RosterProvider, which runs it directly or
 * posts it to its Handler to throttle notifications.
 */
package com.ad.adas.im.db;

import android.content.ContentResolver;

final class RosterNotifier implements Runnable {
    final RosterProvider provider;

    RosterNotifier(RosterProvider rosterProvider) {
        provider = rosterProvider;
    }

    @Override
    public final void run() {
        ContentResolver resolver = provider.getContext().getContentResolver();
        resolver.notifyChange(RosterProvider.CONTENT_URI, null);
    }
}
