/*
 * Turns a tap on a list row into a move into the tapped folder, and keeps the old folder if
 * loading the new one fails.
 */
package com.ad.adas.fileselector;

import android.view.View;
import android.widget.AdapterView;

import java.io.File;

final class DirectoryClickListener implements AdapterView.OnItemClickListener {

    final FolderSelectorActivity activity;

    DirectoryClickListener(FolderSelectorActivity activity) {
        this.activity = activity;
    }

    /* (non-Javadoc)
     * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
     */
    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        File tmp = activity.currentDir;
        try {
            // Rows are ordered with directories first and files after, so only a position below
            // the directory count is a folder. Taps on file rows are ignored.
            if (position < activity.directories.size()) {
                activity.currentDir = (File)activity.directories.get(position);
                activity.loadDirectory();
            }
        } catch (Throwable ignore) {
            activity.currentDir = tmp;
            activity.loadDirectory();
        }
    }
}
