/*
 * Hosts the preview for the on-device camera, while recording, photos and teardown go to the
 * service held in LocalCameraServiceConnector.service. onStart binds that service and queues a
 * CHECK message that attaches this fragment's layout and detect listener once the service and the
 * view both exist. It also registers a receiver for state broadcasts. onStop detaches the listener
 * and then either releases the connection or only drops the layout, depending on the wifi camera
 * preference.
 */
package com.ad.adas.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ad.adas.R;
import com.ad.adas.car.DetectionListener;
import com.ad.adas.service.LocalCameraServiceConnector;
import com.ad.util.EmptyMarker;
import com.ad.util.Logger;
import com.ad.util.PictureListener;
import com.ad.util.PrefUtils;

public final class LocalCameraFragment extends Fragment implements PictureListener, EmptyMarker {
	/**
	 * Copied to the service only by a successful CHECK, so a later change reaches the service on
	 * the next onStart.
	 */
	DetectionListener detectListener;
	Handler messageHandler = new LocalCameraHandler(this);
	RelativeLayout rootLayout;
	UiListener uiListener;
	BroadcastReceiver localReceiver = new LocalCameraReceiver(this);

	/**
	 * Queues CHECK one second out with arg1 = attempt + 1, and LocalCameraHandler stops retrying
	 * once arg1 reaches 5.
	 */
	void scheduleCheck(int attempt) {
		Message msg = new Message();

		msg.what = LocalCameraHandler.CHECK;
		msg.arg1 = attempt + 1;
		messageHandler.sendMessageDelayed(msg, 1000);
	}

	/**
	 * With no service bound this reports not recording; otherwise it returns the service's own
	 * flag.
	 */
	public static boolean isRecording() {
		if (LocalCameraServiceConnector.service != null) {
			return LocalCameraServiceConnector.service.isRecording;
		} else {
			return false;
		}
	}

	public static void startRecord() {
		if (LocalCameraServiceConnector.service != null) {
			LocalCameraServiceConnector.service.startRecording();
		}
	}

	public static void stopRecord() {
		if (LocalCameraServiceConnector.service != null) {
			LocalCameraServiceConnector.service.stopRecording();
		}
	}

	public final void setDetectListener(DetectionListener listener) {
		detectListener = listener;
	}

	public final void setUiListener(UiListener listener) {
		uiListener = listener;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// rootLayout stays null until this runs, and CHECK waits for it, so the service gets the
		// layout only after the view exists.
		rootLayout = (RelativeLayout) inflater.inflate(R.layout.fragment_localcamara, container, false);

		return rootLayout;
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();

		// releaseAll goes to whatever service is still set, and nothing happens if none is.
		if (LocalCameraServiceConnector.service != null) {
			LocalCameraServiceConnector.service.releaseAll();
		}
	}

	@Override
	public final void onPause() {
		super.onPause();
	}

	@Override
	public final void onResume() {
		super.onResume();
	}

	@Override
	public final void onStart() {
		super.onStart();

		// The service may still be null here, so the CHECK queued next retries until both it and
		// rootLayout exist.
		LocalCameraServiceConnector.bind(getActivity().getApplicationContext());
		scheduleCheck(0);

		// Paired with the unregisterReceiver call at the end of onStop.
		getActivity().registerReceiver(localReceiver, new IntentFilter("com.ad.adas.action_localCameraService"));
	}

	@Override
	public final void onStop() {
		super.onStop();
		// a check still queued would attach this stopped fragment again; onStart queues it anew
		messageHandler.removeMessages(LocalCameraHandler.CHECK);

		// With the wifi camera preference on, the connection is released; with it off, the service
		// stays bound and only drops this fragment's layout.
		boolean enabled = PrefUtils.getBoolean(getActivity(), "pref_key_enable_wificamera", false);

		if (LocalCameraServiceConnector.service != null) {
			if (LocalCameraServiceConnector.service.isRecording) {
				// If recording is still running, the UI is told state -1 before the listener is
				// detached.
				Message msg = messageHandler.obtainMessage(LocalCameraHandler.UPDATE_STATE, Integer.valueOf(-1));
				messageHandler.sendMessage(msg);
			}
			LocalCameraServiceConnector.service.setDetectListener(null);
		}
		if (enabled) {
			try {
				if (LocalCameraServiceConnector.service != null) {
					LocalCameraServiceConnector.release();
				}
			} catch (Exception e) {
				Logger.logException(e);
			}
		} else {
			if (LocalCameraServiceConnector.service != null) {
				LocalCameraServiceConnector.service.setRootLayout(null);
			}
		}

		getActivity().unregisterReceiver(localReceiver);
	}

	@Override
	public final void takePicture() {
		if (LocalCameraServiceConnector.service != null) {
			LocalCameraServiceConnector.service.takePhoto();
		}
	}
}
