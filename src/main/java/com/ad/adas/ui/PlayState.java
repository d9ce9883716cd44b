/*
 * Tracks the playback button state: initially playing, paused, or resumed after a pause.
 */
package com.ad.adas.ui;

enum PlayState {
	PAUSE, CONTINUE, PLAY;

	private PlayState() {

	}
}
