package com.ad.adas.entity;

import com.ad.adas.wificamera.entity.RemoteRecord;

import java.io.Serializable;

/**
 * Describes one upload: source name and path, target url, an optional RemoteRecord, and its
 * progress flags. Because it is Serializable, writing a task with a non-null remoteRecord fails
 * unless RemoteRecord is Serializable too.
 */
public final class UploadTask implements Serializable {

    /** The name. */
    private String name;
    private String path;
    
    /**
     * started can be set either way, but finished and cancelled only go from false to true,
     * through markFinished and cancel, so a task cannot be reopened.
     */
    private boolean started;
    private boolean finished;
    private boolean cancelled;
    
    /**
     * timestamp and retry are plain values supplied by callers; nothing in this class reads or
     * checks them.
     */
    private long timestamp;
    private boolean retry;
    private String url;
    private RemoteRecord remoteRecord;

    /**
     * Gets the name.
     *
     * @return the name
     */
    public final String getName() {
        return name;
    }

    /**
     * Sets the timestamp.
     *
     * @param timestamp the new timestamp
     */
    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Sets the remote record.
     *
     * @param remoteRecord the new remote record
     */
    public final void setRemoteRecord(RemoteRecord remoteRecord) {
        this.remoteRecord = remoteRecord;
    }

    /**
     * Sets the name.
     *
     * @param name the new name
     */
    public final void setName(String name) {
        this.name = name;
    }

    /**
     * Sets the started.
     *
     * @param started the new started
     */
    public final void setStarted(boolean started) {
        this.started = started;
    }

    /**
     * Gets the url.
     *
     * @return the url
     */
    public final String getUrl() {
        return url;
    }

    /**
     * Sets the url.
     *
     * @param url the new url
     */
    public final void setUrl(String url) {
        this.url = url;
    }

    /**
     * Sets the retry.
     *
     * @param retry the new retry
     */
    public final void setRetry(boolean retry) {
        this.retry = retry;
    }

    /**
     * Gets the remote record.
     *
     * @return the remote record
     */
    public final RemoteRecord getRemoteRecord() {
        return remoteRecord;
    }

    /**
     * Sets the path.
     *
     * @param path the new path
     */
    public final void setPath(String path) {
        this.path = path;
    }

    /**
     * Checks if is started.
     *
     * @return true, if is started
     */
    public final boolean isStarted() {
        return started;
    }

    /**
     * Checks if is finished.
     *
     * @return true, if is finished
     */
    public final boolean isFinished() {
        return finished;
    }

    /**
     * Mark finished.
     */
    public final void markFinished() {
        this.finished = true;
    }

    /**
     * Checks if is cancelled.
     *
     * @return true, if is cancelled
     */
    public final boolean isCancelled() {
        return cancelled;
    }

    /**
     * Cancel.
     */
    public final void cancel() {
        this.cancelled = true;
    }
    
    /**
     * Gets the timestamp.
     *
     * @return the timestamp
     */
    public final long getTimestamp() {
        return timestamp;
    }

    /**
     * Gets the path.
     *
     * @return the path
     */
    public final String getPath() {
        return path;
    }

    /**
     * Checks if is retry.
     *
     * @return true, if is retry
     */
    public final boolean isRetry() {
        return retry;
    }
}
