/*
 * Runs one speed-sign recognition on a copied camera frame on the detector's worker thread and
 * turns the result into detector callbacks and sound messages. The busy flag is held for the whole
 * run, so detect() drops frames meanwhile, and the detector's shared Mats are reused on every run.
 */
package com.ad.adas.car;

import com.ad.adas.MediaOptions;
import com.ad.adas.MyApplication;
import com.ad.adas.R;
import com.ad.util.AppConfig;
import com.ad.util.Logger;
import com.ad.util.ToastUtils;

import java.util.List;

final class DetectTask implements Runnable {
    final SpeedDetector detector;
    private Point region = null;
    // 现场数据
    private byte[] frameBytes;

    public DetectTask(SpeedDetector detector, Point region, byte[] frameBytes) {
        this.detector = detector;
        this.region = region;
        // Copying the bytes lets the caller reuse its buffer while this task waits in the
        // executor.
        this.frameBytes = frameBytes.clone();
    }

    @Override
    public final void run() {
        detector.busy.set(true);

        try {
            if (MyApplication.instance == null) {
                return;
            }

            if (region != null) {
                int current = detector.speed.get();

                // Below 8 km/h no recognition runs; this also keeps the divisor in the rate
                // calculation at 8 or more.
                if (current < 8) {
                    this.detector.onFailure();
                    return;
                }

                detector.frame.release();
                // The Mat gets 1.5 times the region's rows in a single channel, e.g. a 640x480
                // region gives 720 rows by 640 columns, 460800 bytes.
                detector.frame.create(region.row + region.row / 2, region.col,
                        org.opencv.core.CvType.CV_8UC1);
                detector.frame.put(0, 0, frameBytes);
                // Releasing the previous outputs means resultFrame.total() below is zero unless
                // this run's recognize call fills it.
                detector.detected.release();
                detector.resultFrame.release();

                // 获取当前开始检测时间戳
                long startTime = System.currentTimeMillis();

                // 调用识别方法
                MediaOptions result = MyApplication.instance.recognize(detector.frame,
                        current, detector.detected, detector.resultFrame);

                long endTime = System.currentTimeMillis();

                int level = result.level;
                if (level >= 0) {
                    if (detector.resultFrame.total() > 0) {
                        if (detector.visionEnabled) {
                            this.detector.onFrame(this.region, detector.resultFrame, result);
                        }

                        if (detector.voiceEnabled) {
                            // Flag 0 marks a doubtful result, which gets no sound; message 4 makes
                            // SpeedHandler play the notice sound.
                            boolean doubtful = result.flag == 0;
                            if (!doubtful) {
                                detector.handler.sendEmptyMessage(4);
                            }
                        }
                    }

                } else {
                    // A negative level still falls through to the sign check below, so onNoSign
                    // can follow onFailure.
                    this.detector.onFailure();
                }

                // 获取识别到的结果列表
                List results = detector.detected.toList();

                // 获取结果中的限速数值
                float speedLimit = result.speedMs;

                // 识别到了限速
                if (results != null && results.size() > 0 && speedLimit > 0) {
                    // 判断识别到的限速是否合理
                    float rate = (float) (speedLimit * 3.6 / current);

                    // 最大超速8倍
                    if (rate > 8) {
                        // rate compares the limit in km/h with the current speed, e.g. speedMs 20
                        // gives 72 km/h, and at 36 km/h rate is 2; above 8 the result is dropped
                        // with no callback.
                        return;
                    }

                    org.opencv.core.Rect roi = (org.opencv.core.Rect) results.get(0);

                    // Levels 1 to 3 report the sign, and level 3 also sends message 2 for the
                    // danger sound, at most once per configured alert spacing. Level 4 sends
                    // message 1 for caution; level 0 and levels above 4 report nothing.
                    if (level > 0 && level < 4) {
                        // 通知检测结果
                        this.detector.onDetected(region, roi, rate, level);

                        // 超速提醒
                        if (current > detector.minSpeed) {
                            if (level == 3) {
                                // 超速报警时间
                                long time = System.currentTimeMillis();

                                // 超出报警间隔，重新计时
                                if (time - detector.lastWarningTime > AppConfig
                                        .getAlertSpacing(detector.context)) {
                                    detector.handler.sendEmptyMessage(2);
                                    detector.lastWarningTime = time;
                                }

                            }
                        }
                    } else if (level == 4) {
                        this.detector.onAlert();
                        if (current > detector.minSpeed) {
                            detector.handler.sendEmptyMessage(1);
                        }
                    }
                } else {
                    this.detector.onNoSign();
                }
            } else {
                this.detector.onNoSign();
            }
        } catch (Exception ex) {
            ToastUtils.showToast(this.detector.context, R.string.exception);
            Logger.logException(ex);
        } finally {
            detector.busy.set(false);
        }

    }
}
