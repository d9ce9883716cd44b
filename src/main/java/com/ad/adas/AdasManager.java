/*
 * Keeps one shared holder of the licence text, which is filled only when refresh is called.
 */
package com.ad.adas;

import com.ad.util.DisplayUtil;

/**
 * Holds the saved licence; refresh re-reads it.
 */
public final class AdasManager {
	private static final AdasManager instance = new AdasManager();
	private String license;

	public static AdasManager getInstance() {
		return instance;
	}

	public void refresh() {
		// Reads through the running application object, so it must run after
		// MyApplication.onCreate has set the instance.
		license = DisplayUtil.getLicense(MyApplication.getInstance());
	}
}
