/*
 * Forwards speed-detector events to the service's callback, but only when the service is not using
 * its default preview. Each handler reads the service's useDefaultPreview flag and callback field
 * on every call, so either may change between events, and a null callback drops the event. onAlert
 * is the only handler that acts in default-preview mode, where it launches PedActivity instead.
 */
package com.ad.adas.service;

import android.content.Context;
import android.content.Intent;

import com.ad.adas.MediaOptions;
import com.ad.adas.car.DetectResult;
import com.ad.adas.car.Point;
import com.ad.adas.car.SpeedDetector;
import com.ad.adas.ui.PedActivity;

import org.opencv.core.Mat;

/**
 * 摄像头事件处理器
 */
final class CameraEventHandler extends SpeedDetector {

    final LocalCameraService service;

    public CameraEventHandler(LocalCameraService service, Context context) {
        super(context);

        this.service = service;
    }

    @Override
    public final void onSpeedChanged(int speed) {
        if (!service.useDefaultPreview && service.callback != null) {
            service.callback.onSpeedChanged(speed);
        }
    }

    @Override
    public final void onFrame(Point point, Mat mat, MediaOptions mediaOptions) {
        if (!service.useDefaultPreview && service.callback != null) {
            // The frame result is sized from the service's current previewSize, so that field has
            // to be set before frames are delivered.
            DetectResult result = new DetectResult(
                point,
                mat,
                mediaOptions,
                service.previewSize.width,
                service.previewSize.height
            );
            service.callback.onResult(result);
        }
    }

    @Override
    public final void onDetected(Point point, org.opencv.core.Rect roi, float rate, int level) {
        if (!service.useDefaultPreview && service.callback != null) {
            service.callback.onObjectDetected(point, roi, service.previewSize, rate, level);
        }
    }

    @Override
    public final void onAlert() {
        if (service.useDefaultPreview) {
            Intent intent = new Intent(service, PedActivity.class);
            // A Service is not an activity context, so starting an activity from it requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            service.startActivity(intent);
        } else if (service.callback != null) {
            // Outside default-preview mode, an alert is reported as onNoResult.
            service.callback.onNoResult();
        }
    }

    @Override
    public final void onNoSign() {
        if (!service.useDefaultPreview && service.callback != null) {
            // A missing sign is reported to the callback as a warning.
            service.callback.onWarning();
        }
    }

    @Override
    public final void onFailure() {
        if (!service.useDefaultPreview && service.callback != null) {
            // A detection failure is reported to the callback as onClear.
            service.callback.onClear();
        }
    }
}
