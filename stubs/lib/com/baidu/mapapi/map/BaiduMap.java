// Stand-in for the Baidu map SDK's BaiduMap: keeps its markers, centre, zoom and my-location data.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public final List<MarkerOptions> markers = new ArrayList<>();
    public LatLng centre;
    public float zoom = 12f;
    public MyLocationData myLocation;
    public boolean myLocationEnabled;

    BaiduMap() {}

    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }
    public void setMyLocationData(MyLocationData data) { myLocation = data; }
    /**
     * The change takes effect at once in this stub; the Baidu SDK animates the map towards it.
     */
    public void animateMapStatus(MapStatusUpdate update) { setMapStatus(update); }

    public void setMapStatus(MapStatusUpdate update) {
        if (update.target != null) centre = update.target;
        if (update.zoom != null) zoom = update.zoom;
    }

    public void clear() { markers.clear(); }
    public void addOverlay(MarkerOptions options) { markers.add(options); }
    public float getMaxZoomLevel() { return 19f; }
}
