/*
 * A single-callback interface; calls can come from a Timer thread or a handler, so the calling
 * thread varies.
 */
package com.ad.adas.ui.fragment;

/**
 * Told when the Wi-Fi camera stops answering or sending frames.
 */
public interface WifiErrListener {
	public abstract void onWifiErr();
}
