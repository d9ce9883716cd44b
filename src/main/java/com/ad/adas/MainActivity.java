/*
 * Runs the app's main landscape driving screen. It places either a phone-camera preview fragment
 * or a WiFi camera fragment in R.id.cameraPreView, chosen in onStart from the
 * "pref_key_enable_wificamera" preference and switched by the WiFi buttons in onClick. The
 * fragments call back through the listener interfaces: most UI updates are passed to the UI thread
 * as small Runnable objects, and car lines are drawn on the static previewSurface by a
 * CarLineDrawer thread. Weather takes one of two paths depending on locale: outside Chinese
 * locales it uses GPS through Locator and WeatherView, and otherwise it uses the Baidu
 * LocationClient with a 45-minute SharedPreferences cache plus retry and timeout tasks posted on
 * mainHandler. Receivers and the handler registration are paired by lifecycle: battery, power and
 * network receivers go from onResume to onPause, and the TPMS receiver goes from onCreate to
 * onDestroy.
 */
package com.ad.adas;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ad.common.HandlerRegistry;
import com.ad.adas.ble.BleService;
import com.ad.adas.car.CameraConfig;
import com.ad.adas.car.CameraConfigLoader;
import com.ad.adas.car.DetectResult;
import com.ad.adas.car.DetectionListener;
import com.ad.adas.car.Point;
import com.ad.adas.car.Size;
import com.ad.adas.detect.WarningSound;
import com.ad.adas.location.LocateMode;
import com.ad.adas.location.LocationCallback;
import com.ad.adas.location.LocationErrorCallback;
import com.ad.adas.location.LocationInfo;
import com.ad.adas.location.Locator;
import com.ad.adas.navigator.BNaviMapActivity;
import com.ad.adas.navigator.BNavigatorActivity;
import com.ad.adas.navigator.en.MapActivity;
import com.ad.adas.ui.BaseActivity;
import com.ad.adas.ui.CallActivity;
import com.ad.adas.ui.RecordActivity;
import com.ad.adas.ui.RoundProgressBar;
import com.ad.adas.ui.SettingsActivity;
import com.ad.adas.ui.fragment.LocalCameraFragment;
import com.ad.adas.ui.fragment.UiListener;
import com.ad.adas.ui.fragment.WifiCameraFragment;
import com.ad.adas.ui.player.DialPad;
import com.ad.adas.ui.player.DialPadCallback;
import com.ad.adas.ui.player.PlayerPopup;
import com.ad.adas.ui.widget.MenuView;
import com.ad.adas.ui.widget.WifiCameraConnectView;
import com.ad.adas.ui.widget.SimplePopupWindow;
import com.ad.adas.weather.WeatherView;
import com.ad.adas.weather.api.WeatherApi;
import com.ad.adas.weather.api.WeatherApiHelper;
import com.ad.adas.wificamera.CameraOperation;
import com.ad.util.CarUtil;
import com.ad.util.EmptyMarker;
import com.ad.util.LocaleUtils;
import com.ad.util.Logger;
import com.ad.util.PictureListener;
import com.ad.util.PrefUtils;
import com.ad.util.ToastUtils;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.umeng.update.UmengUpdateAgent;

import org.opencv.android.OpenCVLoader;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the detection, location, dial pad and UI listener interfaces so the camera fragments,
 * Locator and DialPad can call back into this activity. Several of these callbacks can come from
 * worker threads, which is why most of them hand the work to runOnUiThread.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener,
        DetectionListener,
        LocationCallback,
        LocationErrorCallback,
        DialPadCallback, UiListener {

    /** Current fragment be the main working area. */
    private Fragment currentFragment;
    /** Record button. */
    ImageButton recordButton;

    /** Current speed TextView. */
    TextView speedText;
    /** Speed unit TextView. */
    TextView unitText;
    /** Camera preview view. */
    FrameLayout cameraFrame;

    /** Context of this activity. */
    private Context appContext;


    private static boolean firstLaunch = true;

    private static int retryCount = 0;

    /** FCWS warning info. */
    FCWS fcwsWarning;
    /** Capture picture button. */
    private ImageButton captureButton;
    /** Navigation button. */
    private ImageButton navButton;
    /** Show menu button. */
    private ImageButton menuButton;
    /** Dial pad popup. */
    private DialPad dialPad;
    /** Player popup. */
    private PlayerPopup playerPopup;
    /** Popup window. */
    private SimplePopupWindow dialogWidget;
    /** Container of WiFi Camera View. */
    private FrameLayout cameraContainer;
    /** WiFi Camera connect/retry view. */
    private WifiCameraConnectView wifiCameraConnectView;
    /** Show weather data in time correspond to GPS location. */
    WeatherView weatherView;

    /** Current battery status image. */
    ImageView batteryIcon;
    /** Application logo image. */
    ImageView logoImage;
    /** GPS signal status image. */
    ImageView signalIcon;
    /** Center title TextView. */
    TextView titleText;
    /** Current Time TextView. */
    TextView timeText;
    View wifiSettingsView;

    /** Loading dialog. */
    private Dialog loadingDialog;

    /** Share SharedPreferences. */
    private SharedPreferences prefs = null;
    private int lineWidth = 2;
    /**
     * Set in onCreate from "pref_key_car_type": 3.0 for type 1, 1.2 for type 2, and left at 0 for
     * any other value. It is passed to fcwsWarning.setCarParams together with the car-line offset.
     */
    float carTypeScale=0f;


    /**
     * Picks one of the three offsets in a CameraConfig according to CarUtil.getCarType. Type 2
     * gives getHigh, type 1 gives getGeneral, and any other type gives getLow. A null config gives
     * 0. For example, a device reporting type 1 with a general value of 0.35 returns 0.35.
     */
    private float getCarLineOffset(CameraConfig config){
        float offset=0.0f;
        if(config==null)
            offset = 0.0f;
        else {
            int carType = CarUtil.getCarType(this);
            if (carType == 2) {
                offset = config.getHigh();
            } else if (carType == 1) {
                offset = config.getGeneral();
            } else {
                offset = config.getLow();
            }
        }

        return offset;
    }

    /** Car configurations for the phone camera and the WiFi camera. */
    CameraConfig currentCar = null, previousCar= null;
    /** Record duration progress. */
    public RoundProgressBar progressBar;

    /** Refresh timer. */
    public Timer refreshTimer = null;
    /** Current speed. */
    public float speedValue = 0;
    /** Current distance. */
    public float distanceValue = 0;

    /** Refresh task. */
    public TimerTask refreshTask = null;

    /** Whether real-time display of the distance and speed. */
    public boolean autoRefresh = true;

    /** Share SharedPreferences. */
    private SharedPreferences cachedPrefs=null;

    /** Is WiFi camera enabled. */
    boolean wifiCameraEnabled = false;
    /** Camera that takes pictures. */
    private PictureListener cameraPreview = null;
    /**
     * Holds the LocalCameraFragment while the phone preview is active and is cleared to null when
     * the WiFi camera takes over.
     */
    private EmptyMarker emptyMarker = null;
    /** Main handler. */
    public MainHandler mainHandler;

    /**
     * Load native libraries
     */
    static {
        // Runs once when the class is loaded, before onCreate. The opencv_java and adas native
        // libraries are loaded only when OpenCVLoader.initDebug succeeds; otherwise only an error
        // is logged and loading continues.
        if (!OpenCVLoader.initDebug()) {
            Log.e("ERROR", "Unable to load OpenCV");
        } else {
            System.loadLibrary("opencv_java");
            System.loadLibrary("adas");

            Log.e("SUCCESS", "OpenCV loaded");
        }
    }

    /** Location service and we can get the current city and weather information. */
    public LocationClient locationClient;

    /** Location result listener. */
    public WeatherLocationListener locationListener;

    String locationAddress;
    String locationDistrict;

    /** Temperature info. */
    String temperature = "--";
    /** Weather city name. */
    String cityName;
    /** Weather icon resource ID, setting for WeatherView. */
    int weatherIconRes = -1;
    /** Weather API Helper. */
    WeatherApiHelper weatherApiHelper;
    /** Current weather Api. */
    WeatherApi weatherApi;
    /** Weather data obtained every 45 minute. */
    static final int WEATHER_UPDATE_INTERVAL = 45 * 60 * 1000;
    /** Weather display refresh. */
    static final int MSG_WEATHER_REFRESH = 1008;
    /** ShowMessage. */
    private static final int MSG_TOAST = 1007;
    /** Delay before the location retry task runs. */
    static final int WEATHER_RETRY_INTERVAL = 2000;
    /** Weather location success flag */
    Boolean weatherLoaded = false;
    /** Weather update retry counter. */
    static int weatherRetryState = 0;

    /**
     * Replaced in onCreate by the pixel width of the over_speed drawable; 150 only holds until
     * then.
     */
    int iconWidth=150;

    int iconHeight=150;

    /** Screen width. */
    int screenWidth;
    /** Screen height. */
    int screenHeight;

    /**
     * Created only in the non-Chinese-locale branch of onCreate, which is the only branch that
     * calls startGpsLocate.
     */
    private Locator gpsLocator;

    /** Weather timeout task. */
    Runnable weatherTimeoutTask = new AdRefreshTask(this);
    /** Timeout to get your current location. */
    Runnable locationTimeoutTask = new PeriodicDataTask(this);
    /** Location retry task. */
    Runnable locationRetryTask = new LocationRequestTask(this);

    /** Location manager used to check GPS. */
    private LocationManager locationManager;

    /**
     * Move a view to the new layout position.
     * <p>
     * note: the view's ParentView must be FrameLayout
     * </p>
     *
     * @param view the view to move
     * @param left left margin
     * @param top top margin
     */
    public static void setViewPosition(View view, int left, int top) {
        // Copies the view's current width and height into margin params. It then sets right and
        // bottom to size plus offset: a 100-pixel-wide view moved to left 20 gets a right value of
        // 120. The params are wrapped as FrameLayout.LayoutParams, which is why the parent must be
        // a FrameLayout.
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(
                view.getLayoutParams());
        margin.setMargins(left, top, margin.width + left, margin.height + top);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                margin);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Start the weather task for the given city.
     */
    static void startWeatherTask(MainActivity activity, String city) {
        // Builds two request URLs for the same city, with buildUrl indexes 0 and 1, and hands both
        // to a single WeatherTask run.
        new WeatherTask(activity).execute(new String[]{
                WeatherApiHelper.buildUrl(0, city), WeatherApiHelper.buildUrl(1, city)});
    }

    /**
     * Show a confirm dialog with the given label.
     */
    static void showUpdateDialog(MainActivity activity, String link, String label) {
        // The confirming action sits on the negative button, labelled update_ok, and carries the
        // download link through DialogActionListener. The positive "no" button has a null
        // listener, so it only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(R.drawable.icon);
        builder.setTitle(R.string.app_name);
        builder.setMessage(activity.getString(R.string.update_hint, label));
        builder.setNegativeButton(R.string.update_ok, new DialogActionListener(activity, link))
                .setPositiveButton(R.string.dialog_no, null);
        // Skips showing the dialog when the activity is already finishing, because a dialog cannot
        // be attached to a window that is going away.
        if (!activity.isFinishing()) {
            builder.show();
        }
    }

    /**
     * Show a warning dialog with the given title and play the warning sound.
     */
    static void showTpmsWarning(MainActivity activity, String title) {
        // The warning sound plays as soon as the dialog is shown, whichever button the user later
        // presses.
        new AlertDialog.Builder(activity)
                .setIconAttribute(android.R.attr.alertDialogIcon)
                .setTitle(title)
                .setPositiveButton(activity.getString(R.string.cn_hanzi_20), new WarningPositiveListener(activity))
                .setNegativeButton(activity.getString(R.string.cn_hanzi_35), new WarningNegativeListener(activity))
                .create()
                .show();
        WarningSound.getInstance(activity).play();
    }

    /** The layout over the preview that holds the car-line surface. */
    public static LinearLayout overlayLayout;
    /** Right-side menu. */
    private MenuView menuView;

    /** Hide menu bar. */
    private void hideMenu() {
        menuView.setVisibility(View.GONE);
    }

    /** Show menu bar. */
    private void showMenu() {
        menuView.setVisibility(View.VISIBLE);
    }

    /**
     * Get SpannableString text showing the speed value in bold yellow.
     *
     * @param value
     *            A speed value, pass into this value, we can get SpannableString
     *            ready.
     * @return The speed SpannableString.
     */
    static SpannableString buildSpeedText(int value) {
        SpannableString s = new SpannableString("" + value);
        s.setSpan(new AbsoluteSizeSpan(40), String.valueOf(value).length(),
                s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The colour and bold spans cover every digit. For 85, both span indexes 0 to 2, so the
        // whole number is drawn bold and yellow (0xffffff00).
        s.setSpan(new ForegroundColorSpan(0xffffff00), 0,
                String.valueOf(value).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new StyleSpan(Typeface.BOLD), 0,
                String.valueOf(value).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    /** Show the WiFi camera connect view. */
    final void showWifiCameraView() {
        // The connect view is created on first use, and the container is emptied only then, so it
        // holds just that view. Later calls only reset it to its first page and make it visible.
        if (wifiCameraConnectView == null) {
            wifiCameraConnectView = new WifiCameraConnectView(this);
            cameraContainer.removeAllViews();
            cameraContainer.addView(wifiCameraConnectView);
        }

        wifiCameraConnectView.resetToFirstPage();
        wifiCameraConnectView.setVisibility(View.VISIBLE);
    }

    /** Hide wifi Camera View. */
    private void hideWifiCameraView() {
        // Does nothing until showWifiCameraView has created the connect view at least once.
        if (wifiCameraConnectView != null) {
            wifiCameraConnectView.resetToFirstPage();
            wifiCameraConnectView.setVisibility(View.GONE);
        }
    }

    /** Start wifi camera. */
    private void startWifiCamera() {
        // Runs the camera API setup in a fixed order on every call: cleanup, init, device-notify
        // registration, then login with the account and password stored in preferences. A userID
        // of 0 means the login failed, and that case falls through to the connect view.
        new org.libsdl.app.b_2(this);
        WifiCameraFragment.runForeground();

        // clean
        WifiCameraFragment.apiCleanup();
        // init
        WifiCameraFragment.apiInit();

        // register device notify callback
        WifiCameraFragment.registerDevNotifyFun();
        // login
        WifiCameraFragment.userID = WifiCameraFragment.login("172.16.10.1", Integer.parseInt("8888"),
                PrefUtils.getString(this, "pref_key_wificamera_account", "admin"),
                PrefUtils.getString(this, "pref_key_wificamera_password", "admin"));
        // login check
        if (WifiCameraFragment.userID != 0) {
            // Device time setup and the video encoding call run only after a successful login,
            // using the returned userID.
            CameraOperation.setCurrentTime2DevTime(WifiCameraFragment.userID, 0);

            if (1 == WifiCameraFragment.setEncodeVideo(WifiCameraFragment.userID)) {

                Log.e("MainActivity", "setEncodeVideo() success");
            }

            // Reuses an existing WifiCameraFragment and replaces a null or LocalCameraFragment
            // with a new one. The unchecked casts that follow depend on this.
            if (currentFragment == null
                    || currentFragment instanceof LocalCameraFragment) {
                currentFragment = new WifiCameraFragment();
            }

            ((WifiCameraFragment) currentFragment).setContext(this);

            // The error listener is wired to the fragment before startDetector, so failures during
            // detection reach this activity.
            WifiErrorListener errorListener = new WifiErrorListener(this);

            ((WifiCameraFragment) currentFragment).setDetectorListener(this);
            ((WifiCameraFragment) currentFragment).setBackgroundMode(false);
            ((WifiCameraFragment) currentFragment).setWifiErrListener(errorListener);
            ((WifiCameraFragment) currentFragment).setUiListener(this);
            ((WifiCameraFragment) currentFragment).startDetector();

            // The fragment already shown stays: support-v4 r7's replace would remove it (and stop it).
            if (!currentFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.cameraPreView, currentFragment)
                        .commit();
            }

            // Capture requests now go to the WiFi fragment. emptyMarker is cleared because only
            // the local fragment fills that role.
            cameraPreview = (WifiCameraFragment) currentFragment;
            emptyMarker = null;
            WifiCameraFragment.startTimer();
            // The WiFi camera always uses previousCar's general offset. The phone preview instead
            // uses getCarLineOffset(currentCar), which depends on the car type. This step is
            // skipped while fcwsWarning or previousCar is still null.
            if (fcwsWarning!=null && previousCar!=null){
                fcwsWarning.setCarParams(previousCar.getGeneral(), carTypeScale);
            }
        } else {
            // Login failed: cachedPrefs is dropped and the connect/retry view is shown in place of
            // a preview.
            cachedPrefs = null;
            showWifiCameraView();
        }
    }

    /** Show camera preview. */
    private void showPreviewFragment() {
        // Mirrors startWifiCamera: an existing LocalCameraFragment is reused, and anything else is
        // replaced by a new one before the casts below.
        if (currentFragment == null
                || currentFragment instanceof WifiCameraFragment) {
            currentFragment = new LocalCameraFragment();
        }

        ((LocalCameraFragment) currentFragment)
                .setUiListener(this);
        ((LocalCameraFragment) currentFragment)
                .setDetectListener(this);

        cameraPreview = (LocalCameraFragment) currentFragment;
        emptyMarker = (LocalCameraFragment) currentFragment;

        // Adds the fragment only when it is not already attached, so a preview already on screen
        // keeps running across onStart calls.
        if (!currentFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.cameraPreView, currentFragment).commit();
        }
        // Skipped while fcwsWarning or currentCar is null, which leaves the previously set car
        // parameters in place.
        if (fcwsWarning != null && currentCar != null) {
            fcwsWarning.setCarParams(getCarLineOffset(currentCar), carTypeScale);
        }
    }

    /**
     * Try to load cached weather data (if within 45 minutes).
     *
     * @return True if the cache is valid, otherwise false.
     */
    private boolean loadCachedWeather() {
        // The cache counts as valid while the current time is before the saved time plus 45
        // minutes. Data saved at time T is used at T+44 min and rejected at T+46 min. A missing
        // timestamp reads as 0, so an empty cache is always stale. The fields change only when the
        // cache is valid.
        SharedPreferences cache = getSharedPreferences("weather", MODE_PRIVATE);
        long cacheTime = cache.getLong("KEY_WEATHER_TIME", 0);
        if (System.currentTimeMillis() < cacheTime + WEATHER_UPDATE_INTERVAL) {
            cityName = cache.getString("KEY_WEATHER_CITY", "--");
            weatherIconRes = cache.getInt("KEY_WEATHER_RESID", R.drawable.weather_none_available);
            temperature = cache.getString("KEY_WEATHER_TEMP", "--");
            return true;
        }
        return false;
    }

    /**
     * Refresh GPS location data, weather will update in background soon.
     */
    final void refreshLocationAndWeather() {
        // Outside Chinese locales, a GPS locate starts only when WeatherView is not already
        // loading, so repeated resumes do not stack requests. Otherwise, fresh cached weather is
        // enough, and a stale cache starts the Baidu client.
        if (LocaleUtils.isNotChineseLocale()) {
            if (!weatherView.isLoading()) {
                weatherView.setLoading(true);
                startGpsLocate();
            }
        } else {
            if (loadCachedWeather()) {
                // use cached weather data
            } else {
                if (locationClient != null && !locationClient.isStarted()) {
                    locationClient.start();
                }

                // Removes any pending retry and timeout tasks before posting new ones, so each
                // refresh leaves exactly one of each queued: the retry after 2 s and the timeout
                // after 12 s.
                mainHandler.removeCallbacks(locationRetryTask);
                mainHandler.removeCallbacks(weatherTimeoutTask);

                weatherRetryState = 3;
                weatherView.setLoading(false);
                mainHandler.postDelayed(locationRetryTask, WEATHER_RETRY_INTERVAL);

                weatherView.setLoading(true);
                mainHandler.postDelayed(weatherTimeoutTask, 12000L);
            }
        }
    }

    /**
     * Locate by GPS.
     */
    final void startGpsLocate() {
        // Stops any earlier locate before switching to GPS mode. This activity is passed as both
        // the result callback and the error callback.
        gpsLocator.stop();
        gpsLocator.setMode(LocateMode.GPS);
        gpsLocator.locate(this, this);
    }

    /**
     * Save the weather data locally.
     */
    static void saveWeather(MainActivity activity) {
        // Writes the timestamp together with the city, temperature and icon under the same keys
        // that loadCachedWeather reads. commit writes synchronously before returning.
        SharedPreferences cache = activity.getSharedPreferences("weather", MODE_PRIVATE);
        SharedPreferences.Editor editor = cache.edit();
        editor.putLong("KEY_WEATHER_TIME", System.currentTimeMillis());
        editor.putString("KEY_WEATHER_CITY", activity.cityName);
        editor.putString("KEY_WEATHER_TEMP", activity.temperature);
        editor.putInt("KEY_WEATHER_RESID", activity.weatherIconRes);
        editor.commit();
    }

    @Override
    public final void onClose() {
        // Opens CallActivity with request code 5; the picked contact comes back in
        // onActivityResult.
        Intent intent = new Intent(this, CallActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(intent, 5);
    }

    @Override
    public final void onStateChanged(final int state) {
        // Can be called off the UI thread, so the state change is applied through runOnUiThread.
        runOnUiThread(new StateChangeRunnable(this, state));
    }

    @Override
    public final void onResult(DetectResult result) {
        // Each detection result is drawn on its own new thread. Results are dropped when
        // previewSurface is null or its Surface is not valid yet.
        if (previewSurface != null) {
            Surface surface = previewSurface.getHolder().getSurface();
            if (surface.isValid()) {
                new Thread(new CarLineDrawer(previewSurface.getHolder(), result, screenWidth, screenHeight),
                "onShowCarLine").start();
            }
        }
    }

    @Override
    public final void onObjectDetected(final Point point,
                                       final org.opencv.core.Rect roi,
                                       final Size size,
                                       final float rate, int level) {
        // Passes the detection box, point, size, rate and level to the UI thread unchanged.
        runOnUiThread(new DetectionRunnable(this, roi, point, size, rate, level));
    }

    @Override
    public final void onLocationResult(final LocationInfo result) {
        // Loading is ended whatever the outcome. The temperature is shown in Fahrenheit outside
        // Chinese locales and in Celsius otherwise.
        weatherView.setLoading(false);

        if (result != null) {
            weatherView.setCity(result.getCity());
            weatherView.setWeatherIcon(result.getWeatherIcon());

            if (LocaleUtils.isNotChineseLocale()) {
                weatherView.setTemperature(String.valueOf(result.getFahrenheit()));
            } else {
                weatherView.setTemperature(String.valueOf(result.getCelsius()));
            }

            weatherView.refresh();
            weatherView.update(result);

            // update weather data correspond to current location at intervals
            mainHandler.sendEmptyMessageDelayed(MSG_WEATHER_REFRESH, WEATHER_UPDATE_INTERVAL);
        } else {
            // not locate yet, start locating...
            startGpsLocate();

            weatherView.showFailed();
        }
    }

    @Override
    public final void onNoResult() {
        // Like the other detector callbacks, this only moves the work to the UI thread through a
        // dedicated Runnable.
        runOnUiThread(new NoResultRunnable(this));
    }

    @Override
    public final void onSpeedChanged(final int speed) {
        runOnUiThread(new SpeedRunnable(this, speed));
    }

    @Override
    public final void onWarning() {
        runOnUiThread(new WarningRunnable(this));
    }

    @Override
    public final void onClear() {
        // Runs on the calling thread and wipes the car-line surface to fully transparent using the
        // CLEAR transfer mode. lockCanvas returns null when the surface is not ready; in that case
        // nothing is drawn and nothing is unlocked.
        if (previewSurface != null) {
            Canvas canvas = previewSurface.getHolder().lockCanvas();
            if (canvas != null) {
                Paint paint = new Paint();
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                canvas.drawPaint(paint);
            }
            if (canvas != null) {
                previewSurface.getHolder().unlockCanvasAndPost(canvas);
            }
        }
    }

    public final void onRecordStarted() {
        // Posts MSG_TOAST with no arguments, the same message that onRecordStopped and
        // onCaptureDone post.
        mainHandler.sendEmptyMessage(MSG_TOAST);
    }

    public final void onRecordStopped() {
        mainHandler.sendEmptyMessage(MSG_TOAST);
    }

    public final void onCaptureDone() {
        mainHandler.sendEmptyMessage(MSG_TOAST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only request code 5 from onClose with RESULT_OK. The first row of the picked
        // contact gives the display name in slot 0. A second query on the phone table by contact
        // ID gives the first number in slot 1. Both values are only logged. A null Intent returns
        // before super.onActivityResult is called.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            String[] phoneNumber = new String[2];
            Uri contactData = data.getData();
            ContentResolver contentResolver = getContentResolver();
            Cursor cursor = contentResolver.query(contactData, null, null, null, null);

            // Get cursor
            if (cursor != null) {
                cursor.moveToFirst();
                // Get name
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                phoneNumber[0] = name;
                // Get contacts id
                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                // Get contacts number
                Cursor phones = contentResolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        Phone.CONTACT_ID + "=" + contactId, null, null);
                if (phones != null) {
                    phones.moveToFirst();
                    phoneNumber[1] = phones.getString(phones.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.NUMBER));
                    phones.close();
                }
                cursor.close();
            } else {
                android.util.Log.e("MainActivity", "get Contacts is fail");
            }

            Log.e("MainActivity", "contactName = " + phoneNumber[0] + ", " + phoneNumber[1]);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Each button ID is tested in its own if block rather than an else-if chain, so every
        // check runs for every click.
        int id = v.getId();
        if (menuButton != null && menuView != null) {
            if (menuView.getVisibility() == View.VISIBLE) {
                showMenu();
            } else {
                hideMenu();
            }
        }
        // Capture goes to whichever fragment is current, through cameraPreview.
        if (id == R.id.tackPicture) {
            if (cameraPreview != null) {
                cameraPreview.takePicture();
            }
        }
        if (id == R.id.recordVideo) {
            // For the WiFi camera, the recording state comes from CameraOperation, and the button
            // icon changes only when recordStart or recordStop returns true.
            if (currentFragment instanceof WifiCameraFragment) {
                WifiCameraFragment fragment = (WifiCameraFragment) currentFragment;
                if (CameraOperation.isRecording()) {
                    if (fragment.recordStop()) {
                        recordButton.setImageResource(R.drawable.ad_btn_record_screen);
                    }
                } else {
                    if (fragment.recordStart()) {
                        recordButton.setImageResource(R.drawable.ad_btn_record_screen_active);
                    }
                }
            } else if (currentFragment instanceof LocalCameraFragment) {
                // A local recording can only be stopped once progressBar shows at least 2. At a
                // progress of 1, a "too short" toast appears and the method returns, leaving the
                // recording running.
                if (LocalCameraFragment.isRecording()) {
                    int duration = progressBar.getProgress();
                    if (duration < 2) {
                        Toast.makeText(v.getContext(), R.string.too_short_duration, Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        LocalCameraFragment.stopRecord();
                    }
                    recordButton.setImageResource(R.drawable.ad_btn_record_screen);
                } else {
                    LocalCameraFragment.startRecord();
                    recordButton.setImageResource(R.drawable.ad_btn_record_screen_active);
                }
            }
        }
        if (id == R.id.navigator) {
            // Outside Chinese locales, the map needs Google Play services to report SUCCESS;
            // otherwise a toast explains why it did not open. Otherwise, a navigation already in
            // progress is resumed, and if none is running the Baidu map opens.
            if (LocaleUtils.isNotChineseLocale()) {
                if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(getBaseContext()) == ConnectionResult.SUCCESS) {
                    Intent intent = new Intent(this, MapActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(this, getResources().
                            getString(R.string.map_en_no_map_service), Toast.LENGTH_LONG).show();
                }

            } else {
                if (BNavigatorActivity.isNavigating) {
                    Intent intent = new Intent(this, BNavigatorActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, BNaviMapActivity.class));
                }
            }
        }
        if (id == R.id.menu) {
            if (menuView.getVisibility() == View.VISIBLE) {
                hideMenu();
            } else {
                showMenu();
            }
        }
        if (id == R.id.btn_files) {
            startActivity(new Intent(this, RecordActivity.class));
        }
        if (id == R.id.btn_call) {
            // The dial pad and the player popup are created on first use and then reused, both
            // centred over the camera preview.
            if (dialPad == null) {
                dialPad = new DialPad(this, this);
            }
            dialPad.showAtLocation(
                    (View) findViewById(R.id.cameraPreView),
                    Gravity.CENTER,
                    0, 0
            );
        }
        if (id == R.id.btn_player) {
            if (playerPopup == null) {
                playerPopup = new PlayerPopup(this);
            }

            playerPopup.showAtLocation(
                    (View) findViewById(R.id.cameraPreView),
                    Gravity.CENTER,
                    0, 0
            );
        }
        if (id == R.id.btn_camera_wifi) {
            // The stored flag is flipped before acting. If the WiFi login then fails, the flag
            // stays true and the connect view is shown. Turning the camera off hides that view and
            // returns to the phone preview.
            boolean enabled = PrefUtils.getBoolean(this, "pref_key_enable_wificamera", false);
            PrefUtils.putBoolean(this, "pref_key_enable_wificamera", !enabled);
            if (!enabled) {
                startWifiCamera();
            } else {
                hideWifiCameraView();
                showPreviewFragment();
            }
        }
        if (id == R.id.btn_setting) {
            startActivity(new Intent(this, SettingsActivity.class));
        }
        // Forces the WiFi camera preference off and goes back to the phone preview, whatever the
        // current state.
        if(id == R.id.switch_btn){
            Log.e("MainActivity", "switch_btn called!");
            PrefUtils.putBoolean(this, "pref_key_enable_wificamera", false);
            showPreviewFragment();
            hideWifiCameraView();
        }

        if(id == R.id.toSetBtn){
            Log.e("MainActivity", "toSetBtn called!");
            Intent settings = new Intent();
            settings.setAction(Settings.ACTION_WIFI_SETTINGS);
            // Opens the system Wi-Fi settings screen so the user can join the camera's network.
            appContext.startActivity(settings);
        }

    }

    /** When system starting, execution of this method. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set and mainHandler created before any findViewById call or handler
        // post below, because both depend on them.
        super.onCreate(savedInstanceState);
        // init params
        appContext = MainActivity.this;
        // 屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_main);
        mainHandler = new MainHandler(this);
        // registered once here, as it is unregistered once in onDestroy
        registerReceiver(tpmsReceiver, new IntentFilter("com.ad.adas.action.tpms.warning"));

        if (null == prefs) {
            prefs = PreferenceManager
                    .getDefaultSharedPreferences(getApplicationContext());
        }

        // 更新并获取设备对应的车类型数据
        String currentModelName = android.os.Build.MODEL;
        // At least two camera configs are needed. currentCar is the first whose mode matches
        // Build.MODEL, ignoring case, or the last entry if none matches. previousCar is always the
        // second-to-last entry. With three configs and no match, currentCar is index 2 and
        // previousCar is index 1.
        List<CameraConfig> carList = CameraConfigLoader.loadCameraConfigs(this);
        if(carList!=null && carList.size()>1) {
            for (CameraConfig cam : carList) {
                if (cam.getMode().equalsIgnoreCase(currentModelName)) {
                    currentCar = cam;
                    break;
                }
            }
            if(currentCar==null)
                currentCar = carList.get(carList.size()-1);
            previousCar = carList.get(carList.size() - 2);

            // adjust car type
            float offset = getCarLineOffset(currentCar);
            prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            // An empty preference falls back to the first entry of prefValues_car_type, and the
            // value must parse as an integer. A value of 1 gives carTypeScale 3.0.
            String carType = prefs.getString("pref_key_car_type", "");
            if ("".equals(carType)) {
                carType = getResources().getStringArray(R.array.prefValues_car_type)[0];
            }
            if (Integer.parseInt(carType) == 1) {
                carTypeScale = 3.0f;
            } else if (Integer.parseInt(carType) == 2) {
                carTypeScale = 1.2f;
            }

            // init detector of FCWS
            File cascadeDir = this.getDir("cascade", Context.MODE_PRIVATE);
            long currentTime = System.currentTimeMillis();
            // The FCWS detector is set up on a background thread with the private cascade
            // directory and the car-line offset for currentCar.
            new Thread(new FcwsInitTask(this, cascadeDir, offset)).start();
            Logger.logInfo("initFcwc time=%d", System.currentTimeMillis() - currentTime);
        }else{
            // finish() only schedules the close; the rest of onCreate still runs after it.
            finish();
        }

        // settings
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // fonts
        Typeface font = Typeface.createFromAsset(getAssets(),
                "fonts/Roboto-BoldCondensed.ttf");

        cameraFrame = (FrameLayout) findViewById(R.id.main_preview_video);

        overlayLayout = (LinearLayout) findViewById(R.id.captureLayout);

        menuView = (MenuView) findViewById(R.id.menuView);
        menuView.setOnClickListener(this);

        speedText = (TextView) findViewById(R.id.speedText);
        speedText.setTypeface(font);

        captureButton = (ImageButton) findViewById(R.id.tackPicture);
        captureButton.setOnClickListener(this);

        recordButton = (ImageButton) findViewById(R.id.recordVideo);
        recordButton.setOnClickListener(this);

        navButton = (ImageButton) findViewById(R.id.navigator);
        navButton.setOnClickListener(this);

        menuButton = (ImageButton) findViewById(R.id.menu);
        menuButton.setOnClickListener(this);

        titleText = (TextView) findViewById(R.id.tx_title);
        titleText.setTypeface(font);

        signalIcon = (ImageView) findViewById(R.id.icon_signal_location);

        batteryIcon = (ImageView) findViewById(R.id.batteryImage);

        wifiSettingsView=findViewById(R.id.wifi_camera_connect_layout);
        unitText = (TextView) findViewById(R.id.speedunit);
        unitText.setTypeface(font);

        timeText = (TextView) findViewById(R.id.tx_time);
        timeText.setTypeface(font);
        progressBar = (RoundProgressBar) findViewById(R.id.roundProgressBar);
        logoImage = (ImageView) findViewById(R.id.img_logo);


        speedText.setText(buildSpeedText(0));

        // The over_speed drawable is decoded only to record its pixel size in iconWidth and
        // iconHeight.
        Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.over_speed);
        iconWidth = b.getWidth();
        iconHeight = b.getHeight();

        cameraContainer = (FrameLayout) findViewById(R.id.wifiFailedView);
        hideWifiCameraView();

        // A pre-draw listener on the record button runs once the layout is measured and before it
        // is drawn.
        ViewTreeObserver vto = recordButton.getViewTreeObserver();
        vto.addOnPreDrawListener(new RecordButtonPreDrawListener(this));

        // The display size is stored here and later used as the drawing size for each
        // CarLineDrawer.
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();

        // Starts the clock updates on mainHandler.
        mainHandler.post(new ClockTask(this));

        // 检测是否开启GPS
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // getAllProviders获取设备上所有的定位位置服务
        boolean providerIsDevice = locationManager.getAllProviders().contains(LocationManager.GPS_PROVIDER);
        // isProviderEnabled can throw on some devices; any exception counts as GPS disabled.
        boolean providerEnabled;
        try {
            providerEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
            providerEnabled = false;
        }
        // 一些设备上可能没有GPS硬件，通过getAllProviders().contains判断，避免调用不存在的GPS_PROVIDER发生异常。
        if (providerIsDevice && !providerEnabled) {
            ToastUtils.showToast(this, R.string.no_gps, Toast.LENGTH_LONG);
            Intent callGPSSettingIntent = new Intent();
            callGPSSettingIntent
                    .setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            callGPSSettingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // If the location settings screen is missing, the general settings screen is tried
            // instead. If that also fails, the failure is ignored.
            try {
                startActivity(callGPSSettingIntent);
            } catch (ActivityNotFoundException ex) {
                callGPSSettingIntent.setAction(Settings.ACTION_SETTINGS);
                try {
                    startActivity(callGPSSettingIntent);
                } catch (Exception e) {
                    // no settings screen available
                }
            }
        }

        // 只在Wi-Fi环境下更新; 关闭自动弹出更新提醒
        UmengUpdateAgent.setUpdateOnlyWifi(true);
        UmengUpdateAgent.setUpdateAutoPopup(false);

        // Update results go to AppUpdateListener, since automatic popups are turned off just
        // above.
        UmengUpdateAgent.setUpdateListener(new AppUpdateListener(this));
        UmengUpdateAgent.update(this);

        // start BLE Service
        PackageManager pm = getPackageManager();
        // The BLE service starts only when the device has Bluetooth LE and runs API 18 or later.
        // It uses the application context and is stopped in onDestroy.
        if (pm.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Context appContext = this.getApplicationContext();
            appContext.startService(new Intent(appContext, BleService.class));
        } else {
            Toast.makeText(this, R.string.ble_not_supported, Toast.LENGTH_SHORT).show();
        }

        if (LocaleUtils.isNotChineseLocale()) {
            weatherView = (WeatherView) findViewById(R.id.weatherView);
            // Outside Chinese locales, cached weather is shown first. A refresh message is then
            // sent right away unless WeatherView is already loading.
            weatherView.loadCache();

            gpsLocator = Locator.getInstance();
            gpsLocator.init(this);

            if (!weatherView.isLoading()) {
                mainHandler.sendEmptyMessage(MSG_WEATHER_REFRESH);
            }
        } else {
            // init location client
            locationClient = new LocationClient(getApplicationContext());
            locationListener = new WeatherLocationListener(this);
            locationClient.registerLocationListener(locationListener);
            weatherApiHelper = new WeatherApiHelper();
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationMode.Hight_Accuracy); // 设置定位模式
            // The Baidu client is set to repeat location every 45 minutes, the same interval as
            // the weather cache.
            option.setScanSpan(WEATHER_UPDATE_INTERVAL); // 设置发起定位请求的间隔时间为 45 分钟
            option.setIsNeedAddress(true); // 返回的定位结果包含地址信息
            locationClient.setLocOption(option);

            // init weather api
            weatherApi = new WeatherApi();
            // The default icon is derived from whether it is daytime. Fresh cached values loaded
            // just below replace the default icon, city and temperature before they are shown.
            weatherIconRes = weatherApi.getIconResId(99,
                    weatherApiHelper.isDaytime());

            weatherView = (WeatherView) findViewById(R.id.weatherView);
            weatherRetryState = 3;
            loadCachedWeather();
            weatherView.setWeather(temperature, weatherIconRes, cityName);
        }
    }

    /** When the application destroy，execution of this method. */
    @Override
    protected void onDestroy() {
        // Unregisters the TPMS receiver registered once in onCreate, and stops the BLE service
        // started there.
        HandlerRegistry.unregister(mainHandler);
        currentFragment = null;
        unregisterReceiver(tpmsReceiver);
        // stop BLE Service
        Context appContext = getApplicationContext();
        appContext.stopService(new Intent(appContext, BleService.class));
        super.onDestroy();
    }

    /** Handling the back and volume keys. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键的处理
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && keyCode == KeyEvent.KEYCODE_BACK) {
            // The Back key closes, in priority order, the dial pad, then the menu, then the player
            // popup, whose handleBack result is returned. Only when none of these is open does it
            // ask to exit. Back is always consumed here, except for whatever handleBack returns.
            if (dialPad != null && dialPad.isShowing()) {
                dialPad.dismiss();
            } else {
                if (menuView != null
                        && menuView.getVisibility() == View.VISIBLE) {
                    hideMenu();
                } else {
                    if (playerPopup != null && playerPopup.isShowing()) {
                        return playerPopup.handleBack();
                    }

                    confirmExit();

                    return true;
                }
            }
            return true;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // Volume keys are consumed only while the player popup is showing; otherwise they
            // reach the system.
            if (playerPopup != null && playerPopup.isShowing()) {
                playerPopup.volumeDown();

                return true;
            }
        } else if (event.getAction() == KeyEvent.ACTION_DOWN
                && keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (playerPopup != null && playerPopup.isShowing()) {
                playerPopup.volumeUp();

                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /** Cut off the program，paused execution of this method. */
    @Override
    protected void onPause() {
        // Undoes onResume: the handler leaves HandlerRegistry, and the battery, power and network
        // receivers are unregistered.
        super.onPause();

        HandlerRegistry.unregister(mainHandler);

        // BAT
        unregisterReceiver(batteryReceiver);
        unregisterReceiver(powerConnectedReceiver);
        unregisterReceiver(powerDisconnectedReceiver);

        // locationClient exists only on the Chinese-locale path, which matches this check. Pending
        // retry and timeout tasks are removed so they cannot run while the activity is paused.
        if (!LocaleUtils.isNotChineseLocale()) {
            locationClient.stop();

            mainHandler.removeCallbacks(locationRetryTask);
            mainHandler.removeCallbacks(weatherTimeoutTask);

            weatherRetryState = 3;
        }

        weatherView.setLoading(false);

        unregisterReceiver(networkReceiver);
    }

    /** Registers the receivers and refreshes the weather when the activity resumes. */
    @Override
    protected void onResume() {
        // Registers the receivers and the handler that onPause releases, then refreshes location
        // and weather on every resume.
        super.onResume();
        // BAT
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        registerReceiver(powerConnectedReceiver, new IntentFilter(Intent.ACTION_POWER_CONNECTED));
        registerReceiver(powerDisconnectedReceiver, new IntentFilter(Intent.ACTION_POWER_DISCONNECTED));
        HandlerRegistry.register(mainHandler);

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);

        refreshLocationAndWeather();
    }

    /** Going to restart or initializing program operation and execution of this method. */
    @Override
    protected void onStart() {
        super.onStart();
        // On the app's first run with the WiFi camera off, a StartupTask runs on its own thread.
        if (MyApplication.firstRun) {
            // get shared prefs
            prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            Boolean wifiCameraEnabled = Boolean.valueOf(prefs.getBoolean("pref_key_enable_wificamera",
                    false));
            if (!wifiCameraEnabled) {
                new Thread(new StartupTask(this)).start();
            }
        }

        // On every start, the stored preference decides between WiFi camera login and the phone
        // preview. The local variable shadows the wifiCameraEnabled field, which is not changed
        // here.
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        Boolean wifiCameraEnabled = Boolean.valueOf(prefs.getBoolean("pref_key_enable_wificamera",
                false));
        if (wifiCameraEnabled) {
            startWifiCamera();
        } else {
            showPreviewFragment();
        }
    }

    /** Show other Activity Focuse was executed on the OnStop method.
     * The Activity cannot continue.
     */
    @Override
    protected void onStop() {
        // Dismisses any loading dialog or popup still showing, so none outlives the visible
        // activity. On the Chinese-locale path it also stops the location client.
        super.onStop();

        HandlerRegistry.unregister(mainHandler);

        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        if (dialPad != null && dialPad.isShowing()) {
            dialPad.dismiss();
        }

        if (playerPopup != null && playerPopup.isShowing()) {
            playerPopup.dismiss();
        }

        if (dialogWidget != null && dialogWidget.isShowing()) {
            dialogWidget.dismiss();
        }
        if (!LocaleUtils.isNotChineseLocale()) {
            locationClient.stop();
        }
        hideWifiCameraView();
    }

    /** Surface for drawing car lines. */
    public static SurfaceView previewSurface;

    /** BAT Receiver start. */
    private BroadcastReceiver powerConnectedReceiver = new PowerConnectedReceiver(this);
    /**
     * The battery and power receivers are registered in onResume and unregistered in onPause.
     */
    private BroadcastReceiver powerDisconnectedReceiver = new PowerDisconnectedReceiver(this);
    private BroadcastReceiver batteryReceiver = new BatteryReceiver(this);
    /** BAT Receiver end. */

    /**
     * Receiver for Tire Pressure Monitoring System.
     */
    BroadcastReceiver tpmsReceiver = new TpmsWarningReceiver(this);

    /**
     * Receiver for ConnectivityManager.
     */
    BroadcastReceiver networkReceiver = new NetworkChangeReceiver(this);

}
