/*
 * Sorts upload tasks by name in descending order, ignoring case, by comparing the second argument
 * to the first; for example, "b" sorts before "a".
 */
package com.ad.adas.ui;

import java.util.Comparator;

import com.ad.adas.entity.UploadTask;

final class MediaNameComparator implements Comparator {
	final RecordActivity recordActivity;

	MediaNameComparator(RecordActivity recordActivity) {
		this.recordActivity = recordActivity;
	}

	public int compare(Object first, Object second) {
		UploadTask task1 = (UploadTask) first;
		UploadTask task2 = (UploadTask) second;
		// 按名稱倒序
		return task2.getName().compareToIgnoreCase(task1.getName());
	}
}
