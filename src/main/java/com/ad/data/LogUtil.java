/*
 * Builds the record lists by mapping files onto UploadTask and AccountInfo fields, marked from the
 * name sets that RecordSyncClient saves. Local files are read from the folders AppConfig names and
 * ordered by name without regard to case. Camera records come from a record search through
 * CameraOperation under the fragment's static userID, and mergeRecord joins the two lists by
 * matching names.
 */
package com.ad.data;

import android.content.Context;
import android.preference.PreferenceManager;

import com.ad.adas.entity.AccountInfo;
import com.ad.adas.entity.UploadTask;
import com.ad.adas.ui.fragment.WifiCameraFragment;
import com.ad.adas.wificamera.CameraOperation;
import com.ad.adas.wificamera.entity.RemoteRecord;
import com.ad.adas.wificamera.entity.RemoteSearch;
import com.ad.adas.wificamera.entity.RemoteTime;
import com.ad.common.RecordSyncClient;
import com.ad.util.AppConfig;
import com.ad.util.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The recordings: local videos and pictures from the record folders, and the Wi-Fi camera's records.
 */
public final class LogUtil {

	/**
	 * An eager single instance; the class keeps no state of its own, so every call reads the
	 * folders and preferences afresh.
	 */
	private static final LogUtil instance = new LogUtil();

	public static LogUtil getInstance() {
		return instance;
	}

	/** Local videos: name, url = path, cancelled (a local copy), timestamp = size, started = locked. */
	public List<UploadTask> getVideos(Context context) {
		// The locked set is read on each call, so a lock saved later shows up on the next call.
		Set<String> locked = names(context, RecordSyncClient.KEY_LOCKED);
		List<UploadTask> videos = new ArrayList<UploadTask>();
		for (File file : files(AppConfig.getVideoDir(context))) {
			UploadTask task = new UploadTask();
			task.setName(file.getName());
			task.setUrl(file.getAbsolutePath());
			task.setTimestamp(file.length());
			task.setStarted(locked.contains(file.getName()));
			task.cancel();
			videos.add(task);
		}
		return videos;
	}

	public List<UploadTask> getUploadTasks(Context context) {
		// Returns the same list as getVideos; no separate upload list is kept.
		return getVideos(context);
	}

	/** Pictures, newest name first: user = name, password = path, remember = uploaded. */
	public List<AccountInfo> getPictures(Context context) {
		Set<String> uploaded = names(context, RecordSyncClient.KEY_UPLOADED);
		List<AccountInfo> pictures = new ArrayList<AccountInfo>();
		for (File file : files(AppConfig.getPhotoDir(context))) {
			AccountInfo picture = new AccountInfo();
			picture.setUser(file.getName());
			picture.setPassword(file.getAbsolutePath());
			picture.setRemember(uploaded.contains(file.getName()));
			pictures.add(picture);
		}
		// files sorts by name in ascending order, so the reverse gives a descending order: a.jpg,
		// B.jpg, c.jpg becomes c.jpg, B.jpg, a.jpg.
		Collections.reverse(pictures);
		return pictures;
	}

	/** The camera record stands for its local copy too: the copy leaves the list and hands on its lock. */
	public void mergeRecord(List videos, UploadTask record) {
		// Walks backwards so that remove(i) does not shift entries not yet visited; every copy
		// with a matching name is removed, not just the first.
		for (int i = videos.size() - 1; i >= 0; i--) {
			UploadTask video = (UploadTask) videos.get(i);
			if (video.getName().equals(record.getName())) {
				// The lock is OR-ed, so a lock on either the record or the copy survives the
				// merge.
				record.setStarted(record.isStarted() || video.isStarted());
				videos.remove(i);
			}
		}
	}

	/** All records on the Wi-Fi camera's channel 0. */
	public List<RemoteRecord> getRemoteRecords() {
		List<RemoteRecord> records = new ArrayList<RemoteRecord>();
		try {
			// The search runs under whatever session the fragment's static userID holds at the
			// moment of the call.
			int userId = WifiCameraFragment.userID;
			RemoteSearch search = new RemoteSearch();
			// A channel count of 1 matches the one-element channel list {0}; the type mask selects
			// all record types.
			search.setChanNum(1);
			search.setChannel(new int[] { 0 });
			search.setStartTime(new RemoteTime(2000, 1, 1, 0, 0, 0, 0, 0, 0));
			search.setStopTime(new RemoteTime(2099, 12, 31, 0, 23, 59, 59, 0, 0));
			search.setRecTypeMask(RemoteRecord.FHNPEN_RecType_All);
			int handle = CameraOperation.searchRecord(userId, search);
			RemoteRecord record = new RemoteRecord();
			// A new RemoteRecord is made after each hit because the list keeps the filled object
			// itself; the loop stops at the first result other than 1.
			while (CameraOperation.searchNextRecord(userId, handle, record) == 1) {
				records.add(record);
				record = new RemoteRecord();
			}
			CameraOperation.closeSearchRecord(userId);
		} catch (Exception e) {
			// Any exception is logged, and the records found until then are returned, so a failure
			// gives a short or empty list.
			Logger.logException(e);
		}
		return records;
	}

	/** The files of a folder by name, ignoring case. */
	private static List<File> files(String folder) {
		List<File> files = new ArrayList<File>();
		// list returns null when the folder is missing or unreadable, and that gives an empty
		// list.
		String[] names = new File(folder).list();
		if (names != null) {
			// Worked: b.mp4, A.mp4 and C.mp4 sort to A.mp4, b.mp4, C.mp4.
			Arrays.sort(names, String.CASE_INSENSITIVE_ORDER);
			for (String name : names) {
				File file = new File(folder, name);
				// Subfolders and other non-files are left out.
				if (file.isFile())
					files.add(file);
			}
		}
		return files;
	}

	private static Set<String> names(Context context, String key) {
		// A missing key gives a fresh empty set; the set returned by getStringSet belongs to the
		// preferences and must not be changed.
		return PreferenceManager.getDefaultSharedPreferences(context).getStringSet(key, new HashSet<String>());
	}
}
