/*
 * Runnable whose run does nothing, so running or posting it has no effect.
 */
package com.ad.adas.ui.fragment;

final class EmptyRunnable implements Runnable {
	@Override
	public final void run() {
	}
}
