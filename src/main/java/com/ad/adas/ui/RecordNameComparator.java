/*
 * Sorts picture records by their user field in descending order, ignoring case, by comparing the
 * second argument to the first; for example, "b" sorts before "a".
 */
package com.ad.adas.ui;

import java.util.Comparator;

import com.ad.adas.entity.AccountInfo;

final class RecordNameComparator implements Comparator {
	final RecordActivity recordActivity;

	RecordNameComparator(RecordActivity recordActivity) {
		this.recordActivity = recordActivity;
	}

	public int compare(Object first, Object second) {
		AccountInfo info1 = (AccountInfo) first;
		AccountInfo info2 = (AccountInfo) second;
		// 按名稱倒序
		return info2.getUser().compareToIgnoreCase(info1.getUser());
	}
}
