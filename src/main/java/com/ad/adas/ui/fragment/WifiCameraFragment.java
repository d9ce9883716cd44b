/*
 * Shows the wifi camera's live video and drives recording, photos and link checks on the device.
 * Most state is static so that static entry points such as wifiCameraCallback, onSurfaceCreated,
 * destroyEGL, quitPlay and setActivityTitle, called without an instance, can reach the live
 * fragment through mSingleton and mContext. startApp runs nativeInit on its own thread, and
 * onCreateView starts polling the connect flag. recordStart and recordStop pair the device
 * recording with a per-second countdown and the crash-detection service. setContext must run
 * before frames reach the car detector, and destroyEGL logs out and removes the fragment.
 */
package com.ad.adas.ui.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ad.adas.MainActivity;
import com.ad.adas.R;
import com.ad.adas.car.DetectionListener;
import com.ad.adas.car.Point;
import com.ad.adas.car.Size;
import com.ad.adas.entity.Response;
import com.ad.adas.service.WifiCameraRecorderService;
import com.ad.adas.wificamera.CameraOperation;
import com.ad.util.AppConfig;
import com.ad.util.ObjectStack;
import com.ad.util.PictureListener;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import org.libsdl.app.SDLSurface;
import org.fenredex.libyuv.GLView;
import org.fenredex.libyuv.RenderingEngine;

@SuppressLint({ "DefaultLocale", "HandlerLeak" })
public class WifiCameraFragment extends BaseCameraFragment implements PictureListener {
	private static final String TAG = "WifiCameraFragment";

	// Codes that sendCommand puts in arg1 and CommandHandler compares against.
	static int COMMAND_CHANGE_TITLE = 1;
	static int COMMAND_CAMERA_ERR = 2;

	// what codes for handler; ConnectFlagPoller sends MSG_TYPE_NOTIFY_QUIT once the connect flag
	// reads 0, and takePicture sends MSG_TYPE_TAKEPICTURE.
	static final int MSG_TYPE_NOTIFY_QUIT = 0;
	private static final int MSG_TYPE_CAMERA_ERR = 1;
	static final int MSG_TYPE_TAKEPICTURE = 2;
	static final int MSG_AUTORECORD = 3;

	public static final String KEY_PLAYBACK = "KEY_PLAYBACK";
	private boolean playBack = false;

	private GLView glView;
	private RelativeLayout glViewFL;
	private LinearLayout surfaceViewLL;
	private LinearLayout menuLL;

	private TimerTask recordTimeTask;
	private Timer recordTimer;
	// Seconds left in the current recording segment. It is -1 until resetRemainingTime sets it
	// from the record size preference, and recordAuto stops recording once it is 0 or less.
	long remainingTime = -1;

	// Both are created in onCreateView, so takePicture and recordAuto must run after it; onDestroy
	// clears what is pending on them.
	Handler handler;
	Handler pollHandler;

	private long mExitTime;
	private static byte[] mBytePicture;
	// Login handle for the device, where 0 means not logged in; 0 stops ConnectFlagPoller and
	// makes destroyEGL skip logout.
	public static int userID = 0;
	// When 1, the next native thread calls apiInit before nativeInit, and that thread resets it to
	// 0.
	public static int isUDP = 0;
	public static int udpPort;
	public static int PBChan = -1;
	public static int PBRecType = 0;
	public static long PBStartTime = 0;
	public static long PBStopTime = 0;
	boolean isBackgroundMode = false;

	private static EmptyRunnable mTalk = null;

	public static int isOpened = 0;
	public static int isTalkOpened = 0;
	public static boolean SDLRunning = false;
	private static Timer mConnectTimer = null;
	private static TimerTask mConnectTimerTask = null;
	static boolean mIsWifiCameraConnected = false;
	public static int screenHeight;
	public static int screenWidth;
	// Display size of the video, fitted by getScreenResolution to detectorSize's aspect ratio.
	static Size viewSize = new Size();
	static private CarDetector carDetector;
	// Its col/row ratio sets the aspect that the video view is fitted to.
	static private Point detectorSize = new Point(640, 480);

	DetectionListener detectListener = null;

	// Posted once in onCreateView, it re-posts itself every 100 ms on pollHandler while the link
	// is up.
	Runnable connectPoller = new ConnectFlagPoller(this);

	static Context mContext = null;
	private static WifiCameraFragment instance;

	public static final String CRASH_ACTION = "com.ad.adas.action.WIFI_CAMERA_CASH";

	boolean hasCarCrash;
	// Registered with LocalBroadcastManager in onResume and unregistered in onPause, so crash
	// broadcasts are heard only while resumed.
	BroadcastReceiver crashReceiver = new CrashReceiver(this);

	Handler commandHandler = new CommandHandler(this);

	static private Thread mSDLThread;
	static private Thread mAudioThread;
	static private ObjectStack mQueueVideo;
	private static EGLContext mEGLContext;
	static private EGLSurface mEGLSurface;
	static private EGLDisplay mEGLDisplay;
	static private EGLConfig mEGLConfig;
	static private int mGLMajor, mGLMinor;
	// Set by every constructor call and again in onStart; the static entry points act on this
	// instance.
	public static WifiCameraFragment mSingleton;
	public static SDLSurface mSurface;
	static WifiErrListener mWifiErrListener;
	private static int mWidth, mHeight;
	private static Object buf;
	static AudioTrack mAudioTrack;

	private RenderingEngine renderingEngine;

	// Load the .so
	static {
		System.loadLibrary("SDL");
		System.loadLibrary("FHDEV_Discover");
		System.loadLibrary("FHDEV_Net");
		System.loadLibrary("RenderingEngine2_impl");
		System.loadLibrary("RenderingEngine2");
		System.loadLibrary("main");
	}

	// Each new instance replaces mSingleton and the video queue and clears mContext, so setContext
	// has to be called again afterwards.
	public WifiCameraFragment() {
		mSingleton = this;
		mQueueVideo = new ObjectStack();
		mContext = null;
	}

	// Setup
	public static native int nativeInit(WifiCameraFragment fragment);

	public static native int setEncodeVideo(int user);

	public static native void nativeQuit();

	public static native void nativePause();

	public static native void nativeResume();

	public static native int runForeground();

	public static native int runBackground();

	public static native void onNativeTouch(int touchDevice, int action,
			int pointerFingerId, float x, float y, float p);

	public static native int searchInit();

	public static native int searchCleanup();

	public static native int searchDev();

	public static native int searchDevClose(int searchId);

	public static native int registerDevStateFun();

	public static native int registerDevNotifyFun();

	public static native int login(String ip, int port, String username,
			String password);

	public static native int logout(int loginID);

	public static native int resetDev(int userId);

	public static native int restartDev(int userId);

	public static native int setDevName(int userId, String devName);

	public static native int quitVideoPlay();

	public static native int getDevStatus();

	public static native int startTalk(int userID);

	public static native int sendTalkData(byte[] buffer, int length);

	public static native int stopTalk();

	public static native int getConnectFlag();

	public static native int getRealAudioState();

	public static native int openRealAudio();

	public static native int closeRealAudio();

	public static native int closeSearchRecord(int ch);

	public static native int apiInit();

	public static native int apiCleanup();

	public static native void onNativeResize(int x, int y, int format);

	public static native void onNativeKeyDown(int keycode);

	public static native void onNativeKeyUp(int keycode);

	public static native void onNativeAccel(float x, float y, float z);

	// C functions we call
	public static native void nativeRunAudioThread();

	// Rounds to the nearest pixel: 10 dp at density 1.5 gives 10 × 1.5 + 0.5 = 15.5, which the
	// cast turns into 15.
	public int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	// Fits the largest box with the detector's aspect ratio ds inside the display. For example,
	// with ds = 4/3 a 1920×1080 display has s ≈ 1.78 > ds, so the height is kept and the width
	// becomes 1080 × 4/3 = 1440, giving 1440×1080.
	public void getScreenResolution() {
		int orgWidth = getActivity().getWindowManager()
				.getDefaultDisplay().getWidth();
		int orgHeight = getActivity().getWindowManager()
				.getDefaultDisplay().getHeight();
		double ds = ((double) detectorSize.col) / ((double) detectorSize.row);
		double s = ((double) orgWidth) / ((double) orgHeight);
		if (ds > s) {
			screenWidth = orgWidth;
			screenHeight = (int) ((double) orgWidth / ds);
		} else if (ds < s) {
			screenWidth = (int) ((double) orgHeight * ds);
			screenHeight = orgHeight;
		} else {
			screenWidth = orgWidth;
			screenHeight = orgHeight;
		}
		viewSize = new Size(screenWidth, screenHeight);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments are optional, and playBack stays false without them.
		Bundle arg = getArguments();
		if (arg != null) {
			playBack = arg.getBoolean(KEY_PLAYBACK, false);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Log.v("SDL", "onCreate()");
		// Computed before the view is built so that onStart's layout params already have the
		// fitted size.
		getScreenResolution();
		View root = inflater.inflate(R.layout.fragment_wificamara, container,
				false);
		glViewFL = (RelativeLayout) root.findViewById(R.id.gl_viewFL);
		handler = new CameraHandler(this);
		pollHandler = new Handler();
		// Polling starts at once; ConnectFlagPoller stops it when the user is logged out or when
		// the device reports no connection.
		pollHandler.post(connectPoller);
		PreferenceManager.getDefaultSharedPreferences(getActivity());

		return root;
	}

	@Override
	public void onDestroy() {
		Log.v("WifiCameraFragment", "onDestroy()");
		// A recording this fragment timed loses its segment timer and crash detection with it, and
		// nothing it posted runs on the dead fragment.
		if (recordTimer != null) {
			stopRecordTimer();
			stopCrashDetectService();
		}
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
			pollHandler.removeCallbacks(connectPoller);
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		Log.v("WifiCameraFragment", "onPause()");

		// Mirrors the registration in onResume, using the same LocalBroadcastManager instance.
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(
				crashReceiver);

		super.onPause();
	}

	@Override
	public void onResume() {
		Log.v("WifiCameraFragment", "onResume()");
		LocalBroadcastManager
				.getInstance(getActivity())
				.registerReceiver(
						crashReceiver,
						new IntentFilter(
								com.ad.adas.ui.fragment.WifiCameraFragment.CRASH_ACTION));

		super.onResume();
	}

	@Override
	public void takePicture() {
		// This only queues the request on handler, so the shot is not taken on the caller's stack.
		handler.sendEmptyMessage(MSG_TYPE_TAKEPICTURE);
	}

	@Override
	public void onStart() {
		super.onStart();
		// the fragment that starts (again) is the one the native thread and the statics act on
		mSingleton = this;

		Log.v("WifiCameraFragment", "onStart()");
		// A fresh GLView is built on each start; removeAllViews drops the previous one, so
		// glViewFL holds one view centered at the fitted size.
		glView = new GLView(getActivity());
		glViewFL.removeAllViews();

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				screenWidth, screenHeight);
		params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		glViewFL.addView(glView, params);

	}

	@Override
	public void onStop() {
		super.onStop();
	}

	// Runs only when resetRemainingTime accepts the record size. It ticks every second after a
	// one-second delay. A task still scheduled (its stop failed) is cancelled and replaced, since
	// scheduling an already scheduled TimerTask throws IllegalStateException.
	private void startRecordTimer() {
		if (resetRemainingTime()) {
			if (recordTimer == null) {
				recordTimer = new Timer();
			}
			if (recordTimeTask != null) {
				recordTimeTask.cancel();
				recordTimeTask = null;
			}
			if (recordTimeTask == null) {
				recordTimeTask = new RecordTimeTask(this);
			}
			if (recordTimer != null && recordTimeTask != null) {
				recordTimer.schedule(recordTimeTask, 1000, 1000);
			}
		}
	}

	// A cancelled Timer can't schedule again, so it is dropped here and the next start builds a
	// new one. resetRemainingTime then refills the countdown and shows its toast if the size is
	// invalid.
	private void stopRecordTimer() {
		if (recordTimer != null) {
			recordTimer.cancel();
			recordTimer = null;
		}
		if (recordTimeTask != null) {
			recordTimeTask.cancel();
			recordTimeTask = null;
		}
		resetRemainingTime();
	}

	// An empty preference falls back to the first record size value. A value that is zero or
	// not a number shows a toast and returns false. Otherwise remainingTime is set to the record
	// size in seconds and the method returns true.
	private boolean resetRemainingTime() {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(getActivity());
		String prefStringValue = prefs.getString("pref_key_record_size", "");
		// Falls back to the first entry of the record size array when the preference was never
		// set.
		if ("".equals(prefStringValue)) {
			String defaultVideoSize = getResources().getStringArray(
					R.array.prefValues_record_size)[0];
			prefStringValue = defaultVideoSize;
		}

		int recordSize;
		try {
			recordSize = Integer.parseInt(prefStringValue);
		} catch (NumberFormatException e) {
			e.printStackTrace();
			recordSize = 0;
		}

		if (recordSize == 0) {
			Toast.makeText(getActivity(),
					getString(R.string.file_video_size_is_null),
					Toast.LENGTH_SHORT).show();

			return false;
		} else {
			// The preference counts minutes: a value of 5 gives 300 seconds.
			remainingTime = recordSize * 60;
			return true;
		}
	}

	// Passes the command to commandHandler, which handles it on its own looper rather than on the
	// caller's thread.
	void sendCommand(int command, Object data) {
		Message msg = commandHandler.obtainMessage();
		msg.arg1 = command;
		msg.obj = data;

		commandHandler.sendMessage(msg);
	}

	// If the countdown has run out, the timer and the device recording are stopped. A new
	// RecordAutoRunnable is posted 500 ms later in every case.
	public void recordAuto() {
		if (remainingTime <= 0) {
			stopRecordTimer();
			recordStop();
		}
		handler.postDelayed(new RecordAutoRunnable(this), 500);
	}

	/**
	 * 开始及停止录像
	 */
	public boolean recordStart() {
		boolean result = false;
		// Any code but 1 (no card, card not ready, low space) shows its message. Recording starts
		// only if startDevRecord returns 1.
		Response response = CameraOperation.checkRemoteSpace();
		if (response.getCode() != 1) {
			Toast.makeText(getActivity(), response.getMessage() + "",
					Toast.LENGTH_SHORT).show();
		} else {
			result = true;
			// Only a return of 1 counts as started; the timer and crash detection start only after
			// that.
			if (CameraOperation.startDevRecord(userID, 0) != 1)
				result = false;
			if (!result) { // 录像失败
				Toast.makeText(getActivity(),
						getString(R.string.record_start_failed),
						Toast.LENGTH_SHORT).show();
			} else {
				startRecordTimer();// 启动录像计时器

				if (AppConfig.hasAccelerometer(getActivity())) {
					startCrashDetectService();
				}
			}
		}
		return result;
	}

	public boolean recordStop() {
		boolean result = true;
		// Only a return of 1 counts as stopped. On failure, the UI listener, the countdown and
		// crash detection are left as they were.
		if (CameraOperation.stopDevRecord(userID, 0) != 1)
			result = false;
		if (!result) { // 停止录像失败
			Toast.makeText(getActivity(),
					getString(R.string.record_stop_failed), Toast.LENGTH_SHORT)
					.show();
		} else {
			if (uiListener != null) {
				uiListener.onStateChanged(-1);
			}
			stopRecordTimer();

			if (AppConfig.hasAccelerometer(getActivity())) {
				stopCrashDetectService();
			}
		}
		return result;
	}

	private void startCrashDetectService() {
		// The crash-detection service runs only while recording on a device with an accelerometer;
		// recordStop and onDestroy stop it.
		Intent intent = new Intent(getActivity(), WifiCameraRecorderService.class);
		getActivity().startService(intent);
	}

	final void stopCrashDetectService() {
		Intent intent = new Intent(getActivity(), WifiCameraRecorderService.class);
		getActivity().stopService(intent);
	}

	// The thread starts only when mSingleton's field is null; destroyEGL clears mSDLThread after
	// logout so that a later call can start a new one.
	public static void startApp() {
		if (mSDLThread == null) {
			mSDLThread = new Thread(new NativeInitRunnable(), "SDLThread");
			mSDLThread.start();
		}
	}

	// Reports success without creating any context.
	public static boolean createGLContext(int majorVersion, int minorVersion) {
		return true;
	}

	public static void flipBuffers() {

	}

	public static boolean initEGL(int majorVersion, int minorVersion) {

		return true;
	}

	public static boolean createEGLContext() {

		return true;
	}

	public static boolean createEGLSurface() {

		return true;
	}

	public static void flipEGL() {
		return;
	}

	public static void audioStartThread() {

	}

	// Allocates one interleaved buffer of channels × desiredFrames samples, kept in buf and
	// returned. For example, stereo 16-bit with 1024 frames gives a short[2048].
	public static Object audioInit(int sampleRate, boolean is16Bit,
			boolean isStereo, int desiredFrames) {
		int channels = isStereo ? 2 : 1;
		if (is16Bit) {
			buf = new short[channels * desiredFrames];
		} else {
			buf = new byte[channels * desiredFrames];
		}
		return buf;
	}

	public static void audioWriteShortBuffer(short[] buffer) {

	}

	public static void audioWriteByteBuffer(byte[] buffer) {

	}

	public static void audioQuit() {

	}

	public static void onSurfaceCreated() {
		// mContext is cleared by the constructor and set by setContext, so this does nothing until
		// setContext has passed a FragmentActivity.
		if (!(mContext instanceof FragmentActivity)) {
			return;
		}
		MainActivity.previewSurface = new SurfaceView(mContext);
		MainActivity.previewSurface.getHolder().setFormat(
				PixelFormat.TRANSPARENT);
		// Keeps the transparent preview above the video surface. It replaces everything in
		// MainActivity.overlayLayout.
		MainActivity.previewSurface.setZOrderMediaOverlay(true);
		MainActivity.overlayLayout.removeAllViews();
		MainActivity.overlayLayout.addView(MainActivity.previewSurface);
	}

	// Always stops and drops the car detector. Only a logged-in session is torn down: video stops,
	// logout runs, the API is cleaned up, a new native thread is allowed and the connect timer
	// stops. Last, mSingleton is removed if mContext is a FragmentActivity.
	public static void destroyEGL() {
		stopDetector();

		carDetector = null;

		if (userID != 0) {
			Log.e(TAG, "destroyEGL()");

			WifiCameraFragment.quitVideoPlay();

			logout(userID);
			// Cleared right after logout, so ConnectFlagPoller stops and this teardown is skipped
			// on a second call.
			userID = 0;
			apiCleanup();
			mSDLThread = null;
			stopTimer();
		}

		if (!(mContext instanceof FragmentActivity)) {
			return;
		}
		FragmentManager fManager = ((FragmentActivity) mContext)
				.getSupportFragmentManager();
		fManager.beginTransaction().remove(mSingleton).commit();
	}

	public static void quitPlay() {
		// Both static entry points forward to whichever fragment mSingleton holds at the time,
		// through its command handler.
		mSingleton.sendCommand(COMMAND_CAMERA_ERR, null);
	}

	public static void setActivityTitle(String title) {
		mSingleton.sendCommand(COMMAND_CHANGE_TITLE, title);
	}

	// Runs once for each frame: it marks the link as up, keeps the last frame size, and passes the
	// data to the car detector if setContext has created one.
	public static void wifiCameraCallback(byte[] data, int w, int h) {
		mIsWifiCameraConnected = true;
		mWidth = w;
		mHeight = h;
		if (carDetector != null)
			carDetector.onFrame(new Point(mWidth, mHeight), data);
		return;
	}

	public static void startTalkThread() {

	}

	public static void stopTalkThread() {

	}

	public static void startTimer() {
		// stopTimer runs first, so each call replaces any running schedule; ConnectTimerTask first
		// runs after 15 s, then every 10 s.
		stopTimer();
		if (mConnectTimer == null) {
			mConnectTimer = new Timer();
		}
		if (mConnectTimerTask == null) {
			mConnectTimerTask = new ConnectTimerTask();
		}
		if (mConnectTimer != null && mConnectTimerTask != null) {
			mConnectTimer.schedule(mConnectTimerTask, 15 * 1000, 10 * 1000);
		}
	}

	static void stopTimer() {
		if (mConnectTimer != null) {
			mConnectTimer.cancel();
			mConnectTimer = null;
		}
		if (mConnectTimerTask != null) {
			mConnectTimerTask.cancel();
			mConnectTimerTask = null;
		}
	}

	// The OK button has no listener, so pressing it only closes the dialog.
	public static void dialogTip(Context context, String caption, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(caption);
		builder.setMessage(message);
		builder.setPositiveButton(context.getString(R.string.ok), null);
		AlertDialog alert = builder.create();
		alert.show();
	}

	final void onTakePicture() {
		String dir = AppConfig.getPhotoDir(mContext);
		File fileDir = new File(dir);
		if (!fileDir.exists()) {
			fileDir.mkdirs();
		}
		// dir is joined without a separator, so the path relies on it ending with one. The name is
		// the year-month-day_hour_minute_second of now in 24-hour time, plus .jpg.
		String filePath = dir
				+ String.format("%1$tY-%1$tm-%1$td_%1$tH_%1$tM_%1$tS",
						System.currentTimeMillis()) + ".jpg";
		int result = CameraOperation.devShot(userID, 0, false, filePath);
		// A result of 1 reports only that the shot was started.
		if (result == 1) {
			Toast.makeText(getActivity(), getString(R.string.photo_takestart),
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(getActivity(), getString(R.string.photo_takefailed),
					Toast.LENGTH_SHORT).show();
		}
	}

	public void startDetector() {
		if (carDetector != null)
			carDetector.start();
	}

	public static void stopDetector() {
		if (carDetector != null)
			carDetector.stop();
	}

	public void setDetectorListener(DetectionListener listener) {
		detectListener = listener;
	}

	UiListener uiListener;

	// Each call builds a new CarDetector for this fragment, and frames reach a detector only after
	// that.
	public void setContext(Context context) {
		mContext = context;
		carDetector = new CarDetector(this, mContext);
	}

	// Only stored here; nothing in this class reads it.
	public void setBackgroundMode(boolean isBackgroundMode) {
		this.isBackgroundMode = isBackgroundMode;
	}

	public void setUiListener(UiListener listener) {
		uiListener = listener;

	}

	// Static, so the listener is shared by every instance and stays set after this fragment is
	// destroyed.
	public void setWifiErrListener(WifiErrListener listener) {
		mWifiErrListener = listener;
	}
}
