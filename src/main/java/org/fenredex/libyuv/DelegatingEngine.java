/*
 * Forwards each rendering call to a replaceable delegate engine, and does nothing while no
 * delegate is set.
 */
package org.fenredex.libyuv;

import android.view.Surface;

final class DelegatingEngine extends RenderingEngine {

    /**
     * Null until assigned; GLView sets a RenderingEngine2 here on every surface creation.
     */
    RenderingEngine delegate;

    @Override
    public final void deinitialize() {
        if (delegate != null) {
            delegate.deinitialize();
        }
    }

    @Override
    public final void initialize(int width, int height) {
        if (delegate != null) {
        	delegate.initialize(width, height);
        }
    }

    @Override
    public final void nativeSetSurface(Surface surface) {
        if (delegate != null) {
        	delegate.nativeSetSurface( surface );
        }
    }
}
