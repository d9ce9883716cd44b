/*
 * Opens a dialog for naming a new folder when its button is clicked. OK passes the dialog's text
 * field to CreateFolderListener, and Cancel does nothing beyond closing.
 */
package com.ad.adas.fileselector;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.ad.adas.R;

final class NewFolderClickListener implements View.OnClickListener {

    final FolderSelectorActivity activity;

    NewFolderClickListener(FolderSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View source) {
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each click inflates a fresh input view, so every dialog starts with an empty field of
        // its own.
        View inputView = layoutInflater.inflate(R.layout.newfolder, null);
        final EditText editText = (EditText) inputView.findViewById(R.id.newfolder);
        new AlertDialog.Builder(activity)
          .setTitle(R.string.newfolder).setView(inputView)
          .setPositiveButton(R.string.btn_ok, new CreateFolderListener(this, editText))
          .setNegativeButton(R.string.cancel, new CancelDialogListener(this)).create().show();
    }
}
