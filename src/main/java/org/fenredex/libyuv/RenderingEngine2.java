/*
 * Implements every engine operation as a native method, so the matching native library must be
 * loaded before any of these methods is called.
 */
package org.fenredex.libyuv;

import android.view.Surface;

class RenderingEngine2 extends RenderingEngine {
    
    @Override
    public native void initialize(int width, int height);

    @Override
    public native void nativeSetSurface(Surface surface);

    @Override
    public native void deinitialize();
}
