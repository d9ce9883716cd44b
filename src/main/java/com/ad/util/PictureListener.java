/*
 * Callback with a single method for requesting that a picture be taken.
 */
package com.ad.util;

public interface PictureListener {
    void takePicture();
}
