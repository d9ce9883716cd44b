/*
 * On confirmation, deletes every picture whose auto-login flag marks it as selected. The file at
 * the path kept in its password field is removed, the entry is dropped from the activity's list,
 * and the view is refreshed.
 */
package com.ad.adas.ui;

import android.content.DialogInterface;

import com.ad.adas.entity.AccountInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

final class DeleteConfirmListener implements
		DialogInterface.OnClickListener {
	final RecordActivity recordActivity;

	DeleteConfirmListener(RecordActivity recordActivity) {
		this.recordActivity = recordActivity;
	}

	public void onClick(DialogInterface dialog, int which) {
		recordActivity.onDeleteConfirmed();
		// Matches are collected first and removed after the loop, because removing inside the
		// for-each would throw ConcurrentModificationException.
		ArrayList deleted = new ArrayList();
		List<AccountInfo> pics = recordActivity.pictures;
		for (AccountInfo picture : pics) {
			if (picture.isAutoLogin()) {
				String path = picture.getPassword();
				File pictureFile = new File(path);
				pictureFile.delete();
				deleted.add(picture);
			}
		}
		recordActivity.pictures.removeAll(deleted);
		recordActivity.refreshPictures();
	}
}
