/*
 * Writes the JPEG bytes of a taken picture into the configured photo folder under a timestamp name
 * and reports the saved file to the service. It then restarts preview and ends the capture whether
 * or not saving succeeded.
 */
package com.ad.adas.service;

import android.hardware.Camera;

import com.ad.util.AppConfig;
import com.ad.util.Logger;

import java.io.File;
import java.io.FileOutputStream;

final class PictureSaveCallback implements Camera.PictureCallback {

    final LocalCameraService service;

    PictureSaveCallback(LocalCameraService service) {
        this.service = service;
    }

    @Override
    public final void onPictureTaken(byte[] data, Camera camera) {
        try {
            String dir = AppConfig.getPhotoDir(service.getApplicationContext());
            // The name is year-month-day_hour_minute_second.jpg, for example a shot at 14:05:09
            // ends in _14_05_09.jpg. Two shots in the same second share a name, and the later one
            // overwrites the file.
            String filename = String.format(
                "%1$tY-%1$tm-%1$td_%1$tH_%1$tM_%1$tS.jpg",
                System.currentTimeMillis()
            );
            File dirFile = new File(dir);

            if(!dirFile.exists()) {
                // Missing parent folders are created before the file is opened.
                dirFile.mkdirs();
            }

            File file = new File(dir, "/" + filename);
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(data);
            } finally {
                fos.close();
            }
            service.onPhotoSaved(filename, file.getAbsolutePath());
        } catch (Exception e) {
            Logger.logException(e);
        } finally {
            // Camera preview stops after takePicture, so restarting it in finally keeps preview
            // running even after a failed save.
            service.restartPreview();
            service.finishCapture();
        }
    }
}
