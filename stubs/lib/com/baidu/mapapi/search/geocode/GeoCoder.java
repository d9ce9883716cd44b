// Stand-in for the Baidu search SDK's GeoCoder: geocodes and reverse-geocodes against the place list (Place).
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.Place;

public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {}

    public static GeoCoder newInstance() { return new GeoCoder(); }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) { this.listener = listener; }

    /** The first listed place in the option's city that the address names. */
    public void geocode(GeoCodeOption option) {
        Place found = null;
        // Searches the local Place list in order and takes the first match, where the real
        // GeoCoder asks Baidu's online service; a miss gives a null location and RESULT_NOT_FOUND.
        for (Place p : Place.ALL) {
            if (p.inCity(option.city) && p.matches(option.address)) {
                found = p;
                break;
            }
        }
        final GeoCodeResult result = new GeoCodeResult(found == null ? null : found.location, option.address);
        handler.post(() -> { if (listener != null) listener.onGetGeoCodeResult(result); });
    }

    /** The nearest listed place names the point. */
    public void reverseGeoCode(ReverseGeoCodeOption option) {
        ReverseGeoCodeResult.AddressComponent detail = null;
        String address = null;
        if (option.location != null) {
            Place p = Place.nearest(option.location.latitude, option.location.longitude);
            detail = new ReverseGeoCodeResult.AddressComponent();
            detail.city = p.city;
            detail.street = p.street;
            address = p.fullAddress();
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(option.location, address, detail);
        handler.post(() -> { if (listener != null) listener.onGetReverseGeoCodeResult(result); });
    }

    public void destroy() { listener = null; }
}
