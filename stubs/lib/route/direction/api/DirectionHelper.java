// Stand-in for the route.direction.api directions library: the straight line between the two points, timed at a plain driving speed.
package route.direction.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class DirectionHelper {
    public interface OnLocationListener { void onLocation(LatLng start, LatLng end); }
    public interface OnDirectionListener { void onDirection(String distance, String duration); }
    public interface OnRouteListener { void onRoute(List<LatLng> points); }

    static final double SPEED_KMH = 50;
    private final Handler handler;
    private OnLocationListener locationListener;
    private OnDirectionListener directionListener;
    private OnRouteListener routeListener;

    public DirectionHelper(Context context) { handler = new Handler(context.getMainLooper()); }

    public void setListener(OnLocationListener l) { locationListener = l; }
    public void setListener(OnDirectionListener l) { directionListener = l; }
    public void setListener(OnRouteListener l) { routeListener = l; }

    /** Answers on the main thread like a web request: ends, distance and duration texts, the points. */
    public void requestRoute(final LatLng start, final LatLng end, String mode) {
        double metres = distance(start, end);
        int minutes = (int) Math.round(metres / 1000 / SPEED_KMH * 60);
        final String distance = metres < 1000 ? Math.round(metres) + " m" : String.format(Locale.US, "%.1f km", metres / 1000);
        final String duration = (minutes >= 60 ? minutes / 60 + (minutes >= 120 ? " hours " : " hour ") : "")
                + minutes % 60 + (minutes % 60 == 1 ? " min" : " mins");
        handler.post(() -> {
            if (locationListener != null) locationListener.onLocation(start, end);
            if (directionListener != null) directionListener.onDirection(distance, duration);
            if (routeListener != null) routeListener.onRoute(Arrays.asList(start, end));
        });
    }

    /** Great-circle distance in metres. */
    static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.b - a.b), dLng = Math.toRadians(b.c_3 - a.c_3);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.b)) * Math.cos(Math.toRadians(b.b)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
