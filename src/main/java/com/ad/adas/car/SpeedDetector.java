/*
 * Base class for speed-aware sign detection: it tracks vehicle speed from GPS fixes, hands camera
 * frames to a single worker thread one at a time and leaves the reaction to subclasses through the
 * abstract callbacks. DetectTask, SpeedLocationListener and SpeedHandler read and write its
 * package-private fields, and speed, busy and lastLocation are atomics shared between the
 * location, worker and handler threads. Call start() before detect() so the settings and speed are
 * loaded, and stop() to end location updates.
 */
package com.ad.adas.car;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Handler;

import com.ad.adas.MediaOptions;
import com.ad.util.AppConfig;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.opencv.core.Mat;

public abstract class SpeedDetector {
    protected Context context;

    private long lastTime = 0;
    /**
     * Time of the last danger sound, compared with the configured alert spacing in DetectTask.
     */
    long lastWarningTime = 0;
    // 车速超过该值时才发出提示音
    int minSpeed = -1;
    // 是否可以显示检测结果和标识
    boolean visionEnabled = true;
    // 是否可以语音播报
    boolean voiceEnabled = true;
    // 当前车辆速度
    AtomicInteger speed = new AtomicInteger(0);

    LocationProvider provider;

    // 是否处于工作中
    AtomicBoolean busy = new AtomicBoolean(false);

    private ExecutorService executor = null;

    // 临时视频帧画面
    Mat frame = new Mat();
    // 检测结果图片
    Mat resultFrame = new Mat();
    // 检测结果
    org.opencv.core.MatOfRect detected = new org.opencv.core.MatOfRect();

    // 最后一次位置

    AtomicReference<Location> lastLocation = new AtomicReference<Location>();

    Handler handler = null;

    private LocationManager locationManager;
    LocationListener locationListener = new SpeedLocationListener(this);

    public SpeedDetector(Context context) {
        this.context = context;
        // The handler binds to the looper of the thread that constructs the detector, so sounds
        // are started there rather than on the worker.
        this.handler = new SpeedHandler(this);

        if (locationManager == null) {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }

        // One thread at maximum priority runs detection tasks in order.
        executor = Executors.newSingleThreadExecutor(new SpeedThreadFactory(this));

        // 初始化声音播放器对象
        SoundPlayer.getInstance(this.context);
    }

    /**
     * Any exception from the location manager reads as GPS disabled.
     */
    private boolean isGpsEnabled() {
        boolean enabled = false;
        try {
            enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }
        return enabled;
    }

    public final void start() {
        if (locationManager != null && isGpsEnabled()) {
            provider = locationManager.getProvider(LocationManager.GPS_PROVIDER);
            // Updates come at most once per second with no distance threshold; with GPS disabled
            // none are requested, so speed stays at the value set below.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0,
                    locationListener);
        }

        // 打开测试模式
        if (AppConfig.isTestMode(context)) {
            speed.set(36);
            onSpeedChanged(36);
        } else {
            speed.set(0);
            onSpeedChanged(0);
        }

        minSpeed = AppConfig.getDetectMinSpeed(context);
        visionEnabled = AppConfig.isShowCarline(context);
        voiceEnabled = AppConfig.isLdwEnabled(context);
    }

    public abstract void onSpeedChanged(int speed);

    public abstract void onFrame(Point point, Mat frame, MediaOptions result);

    public abstract void onDetected(Point point, org.opencv.core.Rect roi, float rate,
                                    int level);

    public abstract void onNoSign();

    public abstract void onFailure();

    public abstract void onAlert();

    /**
     * A frame that arrives while a task is running is dropped rather than queued.
     */
    public final void detect(Point point, byte[] frameBytes) {
        // 执行检测
        if (!busy.get()) {
            executor.execute(new DetectTask(this, point, frameBytes));
        }
    }

    public final void stop() {
        // Updates are removed even when GPS was turned off after start.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    public final Location getLastLocation() {
        return lastLocation.get();
    }

    public final int getSpeed() {
        return speed.get();
    }
}
