/*
 * Handles the OK button of the new-folder dialog by creating a folder with the typed name inside
 * the activity's current folder. A toast reports the result, and the activity then shows the new
 * folder.
 */
package com.ad.adas.fileselector;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.ad.adas.R;

import java.io.File;

final class CreateFolderListener implements DialogInterface.OnClickListener {

    final NewFolderClickListener parent;

    private final EditText nameInput;

    CreateFolderListener(NewFolderClickListener parent, EditText nameInput) {
        this.parent = parent;
        this.nameInput = nameInput;
    }

    /**
     * Creates the entered folder in the current directory and shows the result.
     *
     * @param dialog the dialog
     * @param whichButton the which button
     */
    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        String newFolderName = nameInput.getText().toString();
        // The message starts as the general error and is replaced only by a more specific case. If
        // currentDir is null, neither branch runs, so the general error is shown.
        int msgId = R.string.create_folder_error;
        FolderSelectorActivity activity = parent.activity;
        if (newFolderName != null && activity.currentDir != null && activity.currentDir.canWrite()) {
            File newFolder = new File(activity.currentDir, newFolderName);
            // An existing file or folder with that name is reported as already existing and is
            // left untouched.
            if (newFolder.exists()) {
                msgId = R.string.create_folder_error_already_exists;
            } else {
                // If mkdir fails, for example because a parent is missing or access is denied,
                // msgId stays the general error and currentDir does not change.
                if (newFolder.mkdir()) {
                    // On success the selector moves into the new folder. Creating "clips" under a
                    // writable folder makes that folder's "clips" child the current folder, which
                    // loadDirectory then lists.
                    activity.currentDir = newFolder;
                    msgId = R.string.create_folder_success;
                }
            }
        } else if (activity.currentDir != null && !activity.currentDir.canWrite()) {
            msgId = R.string.create_folder_error_no_write_access;
        }
        Toast.makeText(activity.getBaseContext(), msgId, Toast.LENGTH_SHORT).show();
        // The list is reloaded only after a success; for any failure the old view stays as it was.
        if (msgId == R.string.create_folder_success) {
            activity.loadDirectory();
        }
    }

}
