/*
 * Runs the phone camera as a bound service. openCamera configures it, and restartPreview starts
 * frames that PreviewFrameCallback hands to processPreviewFrame and on to CameraEventHandler.
 * startRecording writes MP4 segments with MediaRecorder while a timer task ticks each second.
 * Helper classes get the service and work on its package-private fields, so camera, recorder and
 * flags are shared state. The camera must be open before preview, recording or photos, and
 * recording also needs the SurfaceView added by setRootLayout.
 */
package com.ad.adas.service;

import android.app.Service;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ad.adas.car.DetectionListener;
import com.ad.adas.car.Point;
import com.ad.adas.car.Size;
import com.ad.adas.sugar.PhotoInfo;
import com.ad.util.AppConfig;
import com.ad.util.Logger;
import com.ad.util.PrefUtils;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;

import java.io.File;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Timer;

/**
 * 本地摄像头服务: the phone camera's preview, the recording in segments, photos and the detector
 * that gets every preview frame.
 */
public final class LocalCameraService extends Service {

    /** The video size of each record quality setting: 1080p, 720p, 480p. */
    static final int[][] QUALITY_SIZES = {{1920, 1080}, {1280, 720}, {640, 480}};

    /**
     * Read by other classes; it is set only after the recorder has started and cleared in
     * stopRecording.
     */
    public boolean isRecording = false;
    boolean paused = false;
    /** True while no screen shows the preview: then an alert opens its own screen. */
    boolean useDefaultPreview = true;
    /**
     * Reset to 0 at each segment start.
     */
    int elapsedSeconds = 0;
    Handler handler;
    Camera camera;
    DetectionListener callback;
    /**
     * Stays 640x480 until openCamera stores the chosen size; processPreviewFrame passes it to the
     * detector with each frame.
     */
    Size previewSize = new Size(640, 480);
    MediaRecorder recorder;
    CameraEventHandler detector;
    Queue<PhotoInfo> pendingPhotos = new LinkedList<PhotoInfo>();
    GeoCoder geoCoder;

    private SurfaceView preview;
    private Timer recordTimer;
    /**
     * Set while takePicture is pending, so a second takePhoto call is ignored until finishCapture.
     */
    private boolean capturing = false;
    private ShakeSensorListener shakeListener;
    private PhoneCallListener callListener;

    @Override
    public void onCreate() {
        super.onCreate();
        // startRecording and onPhotoSaved post their follow-up work to this handler.
        handler = new ServiceHandler(this);
        detector = new CameraEventHandler(this, this);
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new ReverseGeoCodeListener(this));

        SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        shakeListener = new ShakeSensorListener(this);
        sensorManager.registerListener(shakeListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
        callListener = new PhoneCallListener(this);
        ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(callListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind gets a new LocalBinder wrapping this service.
        return new LocalBinder(this);
    }

    @Override
    public void onDestroy() {
        // Recording and camera are torn down before the listeners and the geocoder are released.
        releaseAll();
        ((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(shakeListener);
        ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(callListener, PhoneStateListener.LISTEN_NONE);
        geoCoder.destroy();
        super.onDestroy();
    }

    /** The screen's layout takes the preview; null leaves the preview without a screen. */
    public void setRootLayout(RelativeLayout layout) {
        // A null layout only sets the flag; the preview view, if any, stays attached where it is.
        useDefaultPreview = layout == null;
        if (layout == null) {
            return;
        }
        // The SurfaceView is created once and reused, with PreviewSurfaceCallback attached to its
        // holder.
        if (preview == null) {
            preview = new SurfaceView(this);
            preview.getHolder().addCallback(new PreviewSurfaceCallback(this));
        }
        // The view is moved only when its parent differs, so it is not detached from the layout
        // that already holds it.
        if (preview.getParent() != layout) {
            removeFromParent();
            layout.addView(preview, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
        }
    }

    public void setDetectListener(DetectionListener listener) {
        callback = listener;
        // A null listener only clears callback; with no open camera, the detector starts later in
        // openCamera.
        if (listener != null && camera != null) {
            // a screen is back: the detector reads the settings again, which may have changed meanwhile
            detector.start();
        }
    }

    private void removeFromParent() {
        if (preview != null && preview.getParent() != null) {
            ((ViewGroup) preview.getParent()).removeView(preview);
        }
    }

    /** Opens the back camera with the smallest preview size at least 640 wide (else the largest). */
    void openCamera() {
        try {
            // Camera.open opens the first back-facing camera. Any RuntimeException in this block
            // is logged and leaves camera null, so later calls treat the camera as closed.
            camera = Camera.open();
            camera.setErrorCallback(new CameraErrorCallback(this));
            Camera.Parameters parameters = camera.getParameters();
            List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
            Collections.sort(sizes, new CameraSizeComparator(this));
            // The default is the last size in the comparator's order, used when no width reaches
            // 640.
            Camera.Size size = sizes.get(sizes.size() - 1);
            // The first size at least 640 wide wins: for the order 320x240, 640x480, 1280x720 that
            // is 640x480.
            for (Camera.Size s : sizes) {
                if (s.width >= 640) {
                    size = s;
                    break;
                }
            }
            parameters.setPreviewSize(size.width, size.height);
            camera.setParameters(parameters);
            previewSize = new Size(size.width, size.height);
            // The detector starts only once the preview size is known.
            detector.start();
        } catch (RuntimeException e) {
            Logger.logException(e);
            camera = null;
        }
    }

    void releaseCamera() {
        if (camera != null) {
            // The detector is stopped and the frame callback cleared before release, so no frame
            // reaches a released camera.
            detector.stop();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    void restartPreview() {
        if (camera != null) {
            try {
                // A new frame callback is set each time, because removePreview and releaseCamera
                // clear it.
                camera.setPreviewCallback(new PreviewFrameCallback(this));
                camera.startPreview();
                // autoFocus is valid only while a preview runs, so it follows startPreview.
                camera.autoFocus(new AutoFocusListener(this));
            } catch (RuntimeException e) {
                Logger.logException(e);
            }
        }
    }

    void removePreview() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
        }
    }

    void ensureVideoDir() {
        new File(AppConfig.getVideoDir(this)).mkdirs();
    }

    /**
     * Records into the video folder, named by the start time, at the set quality, with sound when set;
     * the oldest videos go when the folder has reached its storage limit. The record timer counts the segment.
     */
    public void startRecording() {
        // A second call while recording, or a call with no open camera, does nothing.
        if (isRecording || camera == null) {
            return;
        }
        ensureVideoDir();
        // When free space is short, old videos are deleted before this segment starts.
        if (!AppConfig.hasFreeRecordSpace(this)) {
            AppConfig.cleanOldVideos(this);
        }
        boolean audio = PrefUtils.getBoolean(this, "pref_key_record_audio", false);
        // The quality setting indexes QUALITY_SIZES, so it must be 0, 1 or 2; this line is outside
        // the try.
        int[] size = QUALITY_SIZES[AppConfig.getRecordQuality(this)];
        // The name is year-month-day_hour_minute_second.mp4 from the current time, appended
        // directly to the folder string.
        String path = AppConfig.getVideoDir(this)
                + String.format("%1$tY-%1$tm-%1$td_%1$tH_%1$tM_%1$tS.mp4", System.currentTimeMillis());
        try {
            // The camera is unlocked so MediaRecorder can take it; releaseRecorder locks it again.
            camera.unlock();
            recorder = new MediaRecorder();
            recorder.setCamera(camera);
            // Sources are set before the output format and encoders after it, the order
            // MediaRecorder requires.
            if (audio) {
                recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            }
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            if (audio) {
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            }
            recorder.setVideoSize(size[0], size[1]);
            recorder.setOutputFile(path);
            // The preview surface from setRootLayout is needed here; without it the call throws
            // and the catch below ends the start.
            recorder.setPreviewDisplay(preview.getHolder().getSurface());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            Logger.logException(e);
            // On any failure the recorder is released and the camera relocked, and isRecording
            // stays false.
            releaseRecorder();
            return;
        }
        isRecording = true;
        elapsedSeconds = 0;
        recordTimer = new Timer();
        // The first tick comes one second after the start, then one every second.
        recordTimer.schedule(new RecordTimerTask(this), 1000, 1000);
        handler.post(new LogTaskRunnable(this, path));
        // 0 is the progress of a new segment.
        broadcastState(0);
    }

    public void stopRecording() {
        // The timer is cancelled first, so no tick runs while the recorder is torn down.
        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer = null;
        }
        if (recorder != null) {
            try {
                // stop throws when no data has been recorded yet, for example right after start;
                // the exception is logged and the release still happens.
                recorder.stop();
            } catch (RuntimeException e) {
                Logger.logException(e);
            }
        }
        releaseRecorder();
        isRecording = false;
        // -1 is sent on every call, even when nothing was recording.
        broadcastState(-1);
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (camera != null) {
            // Relocking gives the camera back to this process for preview and photos after the
            // recorder held it.
            camera.lock();
        }
    }

    /** Closes the segment and starts the next one. */
    void restartRecording() {
        // Each new segment gets a new file name from the current time.
        stopRecording();
        startRecording();
    }

    /** The state for the screen: the segment's progress in percent, -1 when recording stopped. */
    void broadcastState(int state) {
        Intent intent = new Intent("com.ad.adas.action_localCameraService");
        // Receivers must read these extras under exactly these key spellings.
        intent.putExtra("boradcast_type", 1);
        intent.putExtra("boradcast_data", state);
        sendBroadcast(intent);
    }

    public void takePhoto() {
        if (camera != null && !capturing) {
            capturing = true;
            try {
                camera.takePicture(new ShutterListener(this), new EmptyPictureCallback(this), new PictureSaveCallback(this));
            } catch (RuntimeException e) {
                Logger.logException(e);
                // A failed takePicture clears the flag at once; otherwise it stays set until
                // finishCapture is called.
                finishCapture();
            }
        }
    }

    void finishCapture() {
        capturing = false;
    }

    void onPhotoSaved(String name, String path) {
        // The runnable receives path before name.
        handler.post(new PhotoLocationRunnable(this, path, name));
    }

    void processPreviewFrame(byte[] data) {
        // Width and height travel as a Point together with the raw preview bytes.
        detector.detect(new Point(previewSize.width, previewSize.height), data);
    }

    public void releaseAll() {
        // Recording stops before the preview and camera go, since the recorder uses the camera.
        if (isRecording) {
            stopRecording();
        }
        removePreview();
        releaseCamera();
        removeFromParent();
    }

    /** GPS (WGS-84) to Baidu (BD-09) coordinates; outside China the point stays as it is. */
    static LatLng convertGpsCoord(double lat, double lng) {
        // Points outside the box come back unchanged: (48.0, 10.0) returns (48.0, 10.0).
        if (lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271) {
            return new LatLng(lat, lng);
        }
        double a = 6378245.0, ee = 0.00669342162296594323, pi = Math.PI;
        // The offset polynomials are evaluated relative to longitude 105 and latitude 35.
        double x = lng - 105.0, y = lat - 35.0;
        double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0
                + (20.0 * Math.sin(y * pi) + 40.0 * Math.sin(y / 3.0 * pi)) * 2.0 / 3.0
                + (160.0 * Math.sin(y / 12.0 * pi) + 320.0 * Math.sin(y * pi / 30.0)) * 2.0 / 3.0;
        double dLng = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0
                + (20.0 * Math.sin(x * pi) + 40.0 * Math.sin(x / 3.0 * pi)) * 2.0 / 3.0
                + (150.0 * Math.sin(x / 12.0 * pi) + 300.0 * Math.sin(x / 30.0 * pi)) * 2.0 / 3.0;
        // magic and sqrtMagic turn the offsets into degrees through the meridian and
        // prime-vertical radii of curvature at this latitude.
        double radLat = lat / 180.0 * pi;
        double magic = 1 - ee * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        // GCJ-02, then Baidu's own offset on top of it
        double gLat = lat + dLat * 180.0 / (a * (1 - ee) / (magic * sqrtMagic) * pi);
        double gLng = lng + dLng * 180.0 / (a / sqrtMagic * Math.cos(radLat) * pi);
        // z and theta are the polar form of the GCJ-02 point; small shifts of each, plus the final
        // constant offsets, give the Baidu point.
        double z = Math.sqrt(gLng * gLng + gLat * gLat) + 0.00002 * Math.sin(gLat * pi * 3000.0 / 180.0);
        double theta = Math.atan2(gLat, gLng) + 0.000003 * Math.cos(gLng * pi * 3000.0 / 180.0);
        return new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }
}
