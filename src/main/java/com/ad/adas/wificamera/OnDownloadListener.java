/*
 * Callback given to the download calls; it receives a long size through onRecDownload.
 */
package com.ad.adas.wificamera;

public interface OnDownloadListener {
    void onRecDownload(long downSize);
}
