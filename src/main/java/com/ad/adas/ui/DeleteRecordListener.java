/*
 * Deletes one picture entry: the file at the path given by its getPassword value is removed, the
 * entry is dropped from RecordActivity.pictures, and the picture list is refreshed; a null entry
 * makes the click do nothing.
 */
package com.ad.adas.ui;

import android.content.DialogInterface;

import com.ad.adas.entity.AccountInfo;

import java.io.File;

final class DeleteRecordListener implements DialogInterface.OnClickListener {

	final RecordActivity activity;
	private final AccountInfo picture;

	DeleteRecordListener(RecordActivity activity, AccountInfo picture) {
		this.activity = activity;
		this.picture = picture;
	}

	@Override
	public final void onClick(DialogInterface dialog, int i) {
		if (picture != null) {
			// File.delete returns false instead of throwing when the file is missing, and the
			// result is ignored, so the list entry is removed either way.
			new File(picture.getPassword()).delete();
			activity.pictures.remove(picture);
			activity.refreshPictures();
		}
	}
}
