/*
 * Callback for recording state codes; both camera fragments pass -1 once recording has stopped.
 */
package com.ad.adas.ui.fragment;

public interface UiListener {
	public abstract void onStateChanged(int state);
}
