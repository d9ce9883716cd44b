// Stand-in for SDL's video surface: a plain SurfaceView.
package org.libsdl.app;

import android.content.Context;
import android.view.SurfaceView;

public class SDLSurface extends SurfaceView {
    public SDLSurface(Context context) {
        // Registers no holder, key, touch or sensor callbacks, unlike SDL's surface.
        super(context);
    }
}
