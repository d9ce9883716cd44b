/*
 * Marker with no methods; BaseLoadTask.onProgressUpdate checks for it with instanceof.
 */
package com.ad.adas.loader.task;

public interface ProgressLoadCallback extends LoadCallback {
}
