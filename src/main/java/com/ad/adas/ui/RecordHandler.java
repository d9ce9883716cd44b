/*
 * Handles messages that set every item's selection flag at once. What 1 copies the activity's
 * pictureSelectMode into each picture's auto-login flag and refreshes the pictures. What 2 copies
 * videoSelectMode into each video's retry flag and refreshes the videos. Other codes go to the
 * base Handler.
 */
package com.ad.adas.ui;

import android.os.Handler;
import android.os.Message;

import com.ad.adas.entity.AccountInfo;
import com.ad.adas.entity.UploadTask;

import java.util.List;

final class RecordHandler extends Handler {
	final RecordActivity recordActivity;

	RecordHandler(RecordActivity recordActivity) {
		this.recordActivity = recordActivity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			List<AccountInfo> pics = recordActivity.pictures;
			for (AccountInfo accountInfo : pics) {
				accountInfo
						.setAutoLogin(recordActivity.pictureSelectMode);
			}
			recordActivity.refreshPictures();
			break;
		case 2:
			List<UploadTask> videos = recordActivity.videos;
			for (UploadTask uploadTask : videos) {
				uploadTask
						.setRetry(recordActivity.videoSelectMode);
			}
			recordActivity.refreshVideos();
			break;
		default:
			super.handleMessage(msg);
			break;
		}
	}
}
