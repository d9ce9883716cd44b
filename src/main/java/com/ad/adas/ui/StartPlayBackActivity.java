/*
 * Plays back a recorded video from the Wi-Fi camera. onCreate reads the UploadTask from the
 * KEY_RECORD extra. initViews then logs in to the camera, registers a PlayProgressHandler as
 * CameraOperation.playBackHandle and embeds a WifiCameraFragment flagged for playback. The play
 * button toggles pause and continue through CameraOperation, and the seek bar jumps to a time
 * mapped onto the PBStartTime..PBStopTime range. The back key, the back button and the back view
 * all go through stopPlayback, which clears that range and finishes after a delay.
 */
package com.ad.adas.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ad.adas.R;
import com.ad.adas.entity.UploadTask;
import com.ad.adas.loader.task.LoadCallback;
import com.ad.adas.ui.fragment.WifiCameraFragment;
import com.ad.adas.wificamera.CameraOperation;

import java.util.concurrent.atomic.AtomicBoolean;

public class StartPlayBackActivity extends BaseActivity implements View.OnClickListener, LoadCallback, SeekBar.OnSeekBarChangeListener {

	private WifiCameraFragment cameraFragment;

	private LinearLayout controlsTop;
	private LinearLayout controlsBottom;

	private ImageView pauseButton;
	SeekBar progressBar;
	/**
	 * Starts as PLAY, matching the pause icon that initViews sets.
	 */
	private PlayState playState = PlayState.PLAY;

	/**
	 * Cleared while the user drags the seek bar so that PlayProgressHandler leaves the bar alone,
	 * and set again when the drag ends.
	 */
	AtomicBoolean playing = new AtomicBoolean(true);

	private UploadTask recordItem;

	/**
	 * Receives camera playback progress once initViews hands it to CameraOperation.
	 */
	private Handler handler = new PlayProgressHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_startplayback);

		recordItem = (UploadTask) getIntent().getSerializableExtra("KEY_RECORD");
		// Without a record there is nothing to play, so the activity closes before any view or
		// camera setup.
		if (recordItem == null) {
			finish();
			return;
		}

		initViews();
	}

	private void initViews() {

		CameraOperation.autoLoginWifiCamera(this);
		// Progress messages from the camera reach this activity only through this static handle.
		CameraOperation.playBackHandle = handler;

		controlsTop = (LinearLayout) findViewById(R.id.controls_top);
		controlsBottom = (LinearLayout) findViewById(R.id.controls_bottom);

		cameraFragment = new WifiCameraFragment();
        Bundle args =new Bundle();
        // The KEY_PLAYBACK argument flags the fragment for playback mode.
        args.putBoolean("KEY_PLAYBACK", true);
        cameraFragment.setArguments(args);

		getSupportFragmentManager().beginTransaction().replace(R.id.camera, cameraFragment).commit();

		progressBar = (SeekBar) findViewById(R.id.progress_bar);
		progressBar.setOnSeekBarChangeListener(this);

		TextView videoTitle = (TextView) findViewById(R.id.video_title);
		videoTitle.setText(recordItem.getName());

		findViewById(R.id.back).setOnClickListener(this);
		// Tapping the video area toggles both control bars in onClick.
		findViewById(R.id.camera).setOnClickListener(this);

		pauseButton = (ImageView) findViewById(R.id.play_back_start);
		pauseButton.setImageResource(R.drawable.video_pause_selector);
		pauseButton.setOnClickListener(this);

	}

	private void stopPlayback() {
		// The range is static on WifiCameraFragment and outlives this activity, so it is zeroed
		// here.
		WifiCameraFragment.PBStartTime = 0;
		WifiCameraFragment.PBStopTime = 0;
		CameraOperation.stopPlayBack();
		// give the camera time to stop before closing the screen
		handler.postDelayed(new FinishActivityTask(this), 500);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				// If stopping throws, the exception is printed and the key is still consumed; the
				// delayed finish is posted only when stopPlayBack returns.
				stopPlayback();
			} catch (Exception e) {
				e.printStackTrace();
			}

			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}

	@Override
	public final Object load(Object param) {
		// As a LoadCallback, load only sleeps one second and returns null.
		SystemClock.sleep(1000);
		return null;
	}

	@Override
	public final void deliver(Object obj) {
		// deliver reruns initViews, which repeats the login, handler registration and fragment
		// setup.
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		// Back routes through stopPlayback instead of finishing directly, so the camera is told to
		// stop first.
		stopPlayback();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.back) {
			stopPlayback();
		}
		if (id == R.id.camera) {
			// Both bars share one visibility, which is taken from the top bar.
			if (controlsTop.getVisibility() == View.GONE) {
				controlsTop.setVisibility(View.VISIBLE);
				controlsBottom.setVisibility(View.VISIBLE);
			} else {
				controlsTop.setVisibility(View.GONE);
				controlsBottom.setVisibility(View.GONE);
			}
		}
		if (id == R.id.play_back_start) {
			// PLAY and CONTINUE both count as playing, so either one pauses, and the icon switches
			// to play.
			if (playState == PlayState.PLAY || playState == PlayState.CONTINUE) {
				playState = PlayState.PAUSE;
				pauseButton.setImageResource(R.drawable.video_play_selector);
				CameraOperation.playBackPause();
			} else if (playState == PlayState.PAUSE) {
				// Resuming goes to CONTINUE, not PLAY, which marks only the initial state.
				playState = PlayState.CONTINUE;
				pauseButton.setImageResource(R.drawable.video_pause_selector);
				CameraOperation.playBackContinue();
			}
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// Stops handler-driven progress updates from overriding the user's drag.
		playing.set(false);
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// map the 0..100 progress onto the playback time range
		long newTime = (seekBar.getProgress() * (WifiCameraFragment.PBStopTime - WifiCameraFragment.PBStartTime)) / 100 + WifiCameraFragment.PBStartTime;
		// Example: progress 25 over the range 1000..3000 gives 25 * 2000 / 100 + 1000 = 1500;
		// playing is set back only after the jump is requested.
		CameraOperation.jumpPlayBack(newTime);
		playing.set(true);
	}

}
