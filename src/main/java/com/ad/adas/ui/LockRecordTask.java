/*
 * Applies a lock-state change for one video task. For a cancelled task, it collects the names of
 * every cancelled and started task in RecordActivity.videos, sends them through RecordSyncClient
 * and logs any failure. For a finished task, it sets the remote record's lock flag to 1 if the
 * task is started, else 0, and sends the record to the camera after auto-login.
 */
package com.ad.adas.ui;

import android.content.Context;

import com.ad.common.RecordSyncClient;
import com.ad.adas.entity.UploadTask;
import com.ad.adas.ui.fragment.WifiCameraFragment;
import com.ad.adas.wificamera.CameraOperation;
import com.ad.adas.wificamera.entity.RemoteRecord;
import com.ad.util.Logger;

import java.util.ArrayList;
import java.util.List;

final class LockRecordTask implements Runnable {

	final RecordActivity activity;
	private final UploadTask task;
	private final Context context;

	LockRecordTask(RecordActivity activity, UploadTask task, Context context) {
		this.activity = activity;
		this.task = task;
		this.context = context;
	}

	@Override
	public final void run() {
		if (task.isCancelled()) {
			List<String> lockedRecords = new ArrayList<String>();
			for (UploadTask videoItem : activity.videos) {
				// The full set of cancelled, started tasks is synced, not just this task, so each
				// sync carries the complete current list.
				if (videoItem.isCancelled() && videoItem.isStarted()) {
					lockedRecords.add(videoItem.getName());
				}
			}
			RecordSyncClient client = new RecordSyncClient(context);
			try {
				client.syncLockedRecords(lockedRecords);
			} catch (Exception ex) {
				Logger.logException(ex);
			}
		}

		// A task that is both cancelled and finished goes through both branches.
		if (task.isFinished()) {
			RemoteRecord record = task.getRemoteRecord();
			record.setBtLockFlag(task.isStarted() ? 1 : 0);
			if (CameraOperation.autoLoginWifiCamera(activity.getApplicationContext())) {
				CameraOperation.lockRecord(WifiCameraFragment.userID, record);
			}
		}
	}

}
