/*
 * Handles confirmation of a bulk delete over RecordActivity.videos. After clearing the selection,
 * it deletes the local file of each task that is both cancelled and retry-flagged. It also
 * collects finished, retry-flagged tasks whose remote record is unlocked, so they can be deleted
 * on the camera in one call after auto-login. Every handled task is then removed from the list and
 * the video view is refreshed.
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

final class DeleteAllRecordsListener implements DialogInterface.OnClickListener {

	final RecordActivity activity;

	DeleteAllRecordsListener(RecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int i) {
		RecordActivity.clearSelection(activity);
		// Tasks are gathered here and removed after the loop, because removing from videos while
		// iterating it would throw a ConcurrentModificationException.
		List<UploadTask> handledTasks = new ArrayList<UploadTask>();
		List<RemoteRecord> remoteRecords = new ArrayList<RemoteRecord>();
		for (UploadTask videoItem : activity.videos) {
			if (videoItem.isCancelled() && videoItem.isRetry()) {
				String path = videoItem.getUrl();
				new File(path).delete();
				handledTasks.add(videoItem);
			}
			// locked records on the camera are kept
			if (videoItem.isFinished() && videoItem.isRetry()) {
				RemoteRecord record = videoItem.getRemoteRecord();
				if (record.getBtLockFlag() == 0) {
					handledTasks.add(videoItem);
					remoteRecords.add(record);
				}
			}
		}
		if (remoteRecords.size() > 0) {
			// If the camera login fails, nothing is deleted remotely, yet the collected tasks are
			// still removed from the list below.
			if (CameraOperation.autoLoginWifiCamera(activity.getApplicationContext())) {
				CameraOperation.deleteRecords(WifiCameraFragment.userID, remoteRecords.size(), remoteRecords);
			}
		}
		activity.videos.removeAll(handledTasks);
		activity.refreshVideos();
	}

}
