/*
 * Declares three engine operations: initialize with a size, set the output surface, and
 * deinitialize.
 */
package org.fenredex.libyuv;

import android.view.Surface;

public abstract class RenderingEngine {

    public abstract void initialize(int width, int height);
    public abstract void nativeSetSurface(Surface surface);
    public abstract void deinitialize();
}
