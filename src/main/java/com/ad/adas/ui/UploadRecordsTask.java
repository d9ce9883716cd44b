/*
 * Collects the getUser names of every picture in RecordActivity.pictures whose isRemember flag is
 * set and passes them to RecordSyncClient.uploadRecords. Any exception is logged instead of
 * escaping run.
 */
package com.ad.adas.ui;

import android.content.Context;

import com.ad.common.RecordSyncClient;
import com.ad.adas.entity.AccountInfo;
import com.ad.util.Logger;

import java.util.ArrayList;
import java.util.List;

final class UploadRecordsTask implements Runnable {

	final RecordActivity activity;
	private final Context context;

	UploadRecordsTask(RecordActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public final void run() {
		List<String> picturesNameList = new ArrayList<String>();
		for (AccountInfo picItem : activity.pictures) {
			if (picItem.isRemember()) {
				picturesNameList.add(picItem.getUser());
			}
		}
		RecordSyncClient client = new RecordSyncClient(context);
		try {
			// The list is sent even when it is empty because no picture is flagged.
			client.uploadRecords(picturesNameList);
		} catch (Exception ex) {
			Logger.logException(ex);
		}

	}

}
