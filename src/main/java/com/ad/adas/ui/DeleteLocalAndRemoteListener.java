/*
 * On dialog confirmation, deletes one video task unless the task is null or started. A finished
 * task has its remote record deleted on the camera after auto-login. A cancelled task has the
 * local file at its URL deleted. The task is then removed from RecordActivity.videos and the list
 * is refreshed.
 */
package com.ad.adas.ui;

import android.content.DialogInterface;

import com.ad.adas.entity.UploadTask;
import com.ad.adas.ui.fragment.WifiCameraFragment;
import com.ad.adas.wificamera.CameraOperation;
import com.ad.adas.wificamera.entity.RemoteRecord;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

final class DeleteLocalAndRemoteListener implements DialogInterface.OnClickListener {

	final RecordActivity activity;
	private final UploadTask task;

	DeleteLocalAndRemoteListener(RecordActivity activity, UploadTask task) {
		this.activity = activity;
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (task != null && !task.isStarted()) {
			if (task.isFinished()) {
				List<RemoteRecord> recordList = new ArrayList<RemoteRecord>();
				recordList.add(task.getRemoteRecord());
				if (CameraOperation.autoLoginWifiCamera(activity.getApplicationContext())) {
					// The count of 1 matches the single-record list built just above.
					CameraOperation.deleteRecords(WifiCameraFragment.userID, 1, recordList);
				}
			}
			if (task.isCancelled()) {
				new File(task.getUrl()).delete();
			}
			// The task leaves the list even when the camera login failed and nothing was deleted
			// remotely.
			activity.videos.remove(task);
			activity.refreshVideos();
		}
	}

}
