// Stand-in for the geocoding service behind android.location.Geocoder: the nearest place of the place list (mapapi/model/Place).
package com.ad.adas.location;

import android.location.Address;
import android.location.Geocoder;

import com.baidu.mapapi.model.Place;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Geocoder.class)
public class ShadowPlaceGeocoder {

    @Implementation
    public static boolean isPresent() {
        return true;
    }

    /**
     * maxResults is ignored and one address, that of the nearest place however far away, always
     * comes back; Android's Geocoder may return none or fail.
     */
    @Implementation
    public List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        Place place = Place.nearest(latitude, longitude);
        Address address = new Address(Locale.getDefault());
        address.setLocality(place.city);
        address.setSubLocality(place.district);
        address.setThoroughfare(place.street);
        address.setAddressLine(0, place.fullAddress());
        address.setLatitude(place.location.latitude);
        address.setLongitude(place.location.longitude);
        return Collections.singletonList(address);
    }
}
