/*
 * Drives a rendering engine through the lifecycle of a surface. At construction it sets the
 * RGBA_8888 format, registers itself as the surface callback and creates an empty delegating
 * engine. On creation, a native engine is installed and initialized. On each change, the current
 * surface is handed over. On destruction, the engine is deinitialized and its surface cleared.
 * WifiCameraFragment is notified after each step.
 */
package org.fenredex.libyuv;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ad.adas.ui.fragment.WifiCameraFragment;

public class GLView extends SurfaceView implements SurfaceHolder.Callback{
	private Context context;
	private boolean ready = false;
	private RenderingEngine engine;
	
	public GLView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public GLView(Context context, AttributeSet attrs){
        super(context, attrs);
        this.context = context;
        init();
    }

    public GLView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }
    
    private void init() {
        SurfaceHolder holder = getHolder();
        
        holder.setFormat(PixelFormat.RGBA_8888);
        holder.addCallback(this);
        engine = new DelegatingEngine();
    }

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		 if (engine != null) {
			 engine.nativeSetSurface(holder.getSurface());
	     }
		 // Runs on every surfaceChanged call, not only the first one.
		 WifiCameraFragment.startApp();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		 // The cast relies on init having created a DelegatingEngine. Each creation replaces any
		 // earlier delegate with a new native engine.
		 final DelegatingEngine e = (DelegatingEngine)engine;
	     e.delegate = new RenderingEngine2();
	        
	     if (engine != null) {
	    	 // The size is fixed at 640 by 480, whatever the actual surface dimensions are.
	    	 engine.initialize(640, 480);
	     }
	     WifiCameraFragment.onSurfaceCreated();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		 Log.e("GLView >>>", "surfaceDestroyed()");
		 // The engine is deinitialized first and then given a null surface.
		 engine.deinitialize();
		 if (engine != null) {
			 engine.nativeSetSurface(null);
	     }
		 WifiCameraFragment.destroyEGL();
	}

}
