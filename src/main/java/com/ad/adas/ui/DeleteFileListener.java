/*
 * On confirmation, passes the activity's downloadId to CameraOperation.destoryRecDownload, deletes
 * the file at the given path, then dismisses the dialog.
 */
package com.ad.adas.ui;

import android.content.DialogInterface;

import com.ad.adas.wificamera.CameraOperation;

import java.io.File;

final class DeleteFileListener implements
		DialogInterface.OnClickListener {
	final RecordActivity recordActivity;
	private final String filePath;

	DeleteFileListener(RecordActivity recordActivity, String filePath) {
		this.recordActivity = recordActivity;
		this.filePath = filePath;
	}

	public void onClick(DialogInterface dialog, int which) {
		CameraOperation
				.destoryRecDownload(recordActivity.downloadId);
		File file = new File(filePath);
		file.delete();
		dialog.dismiss();
	}
}
