// Stand-in for the phone's display: a plain SurfaceView has a surface from attach to detach, and tells its callbacks;
// what the app draws on it shows over the view.
package com.ad.adas;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.media.ImageReader;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

import static org.robolectric.util.reflector.Reflector.reflector;

/** GL surface views (subclasses) keep Robolectric's behaviour. */
@Implements(SurfaceView.class)
public class ShadowPhoneSurfaceView extends ShadowSurfaceView {
    @RealObject
    private SurfaceView view;
    private final PhoneHolder holder = new PhoneHolder();
    private boolean created;

    private boolean plain() {
        return view.getClass() == SurfaceView.class;
    }

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return plain() ? holder : super.getHolder();
    }

    /** As on the phone, the surface comes after the view is attached, with the next layout pass. */
    @Implementation
    @Override
    protected void onAttachedToWindow() {
        if (plain()) {
            view.post(this::createSurface);
        }
    }

    private void createSurface() {
        if (view.isAttachedToWindow() && !created) {
            created = true;
            // a valid surface in either graphics mode; its picture is kept in the holder's buffer
            int width = Math.max(1, view.getWidth());
            int height = Math.max(1, view.getHeight());
            holder.reader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 1);
            holder.surface = holder.reader.getSurface();
            holder.buffer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            for (SurfaceHolder.Callback callback : new ArrayList<SurfaceHolder.Callback>(holder.getCallbacks())) {
                callback.surfaceCreated(holder);
                callback.surfaceChanged(holder, PixelFormat.OPAQUE, view.getWidth(), view.getHeight());
            }
        }
    }

    @Implementation
    protected void onDetachedFromWindow() {
        if (plain() && created) {
            created = false;
            for (SurfaceHolder.Callback callback : new ArrayList<SurfaceHolder.Callback>(holder.getCallbacks())) {
                callback.surfaceDestroyed(holder);
            }
            holder.reader.close();
        }
        reflector(SurfaceViewReflector.class, view).onDetachedFromWindow();
    }

    /** The display shows the last picture posted on the surface over the view. */
    @Implementation
    protected void dispatchDraw(Canvas canvas) {
        reflector(SurfaceViewReflector.class, view).dispatchDraw(canvas);
        if (plain() && created) {
            holder.lock.lock();
            canvas.drawBitmap(holder.buffer, 0, 0, null);
            holder.lock.unlock();
        }
    }

    @ForType(SurfaceView.class)
    interface SurfaceViewReflector {
        @Direct
        void onDetachedFromWindow();

        @Direct
        void dispatchDraw(Canvas canvas);
    }

    /** As on the phone, the surface is there but not valid until created; one thread at a time holds its canvas. */
    static class PhoneHolder extends FakeSurfaceHolder {
        volatile Surface surface = new Surface();
        ImageReader reader;
        Bitmap buffer;
        final ReentrantLock lock = new ReentrantLock();

        PhoneHolder() {
            surface.release();
        }

        @Override
        public Surface getSurface() {
            return surface;
        }

        @Override
        public Canvas lockCanvas() {
            return lockCanvas(null);
        }

        @Override
        public Canvas lockCanvas(Rect dirty) {
            lock.lock();
            if (!surface.isValid()) {
                lock.unlock();
                return null;
            }
            return new Canvas(buffer);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            lock.unlock();
        }
    }
}
