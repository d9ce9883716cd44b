// Stand-in for the Baidu search SDK's ReverseGeoCodeResult and its AddressComponent.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    public static class AddressComponent {
        /**
         * Only city and street; the real component also carries province, district and street
         * number.
         */
        public String city, street;
    }

    private final LatLng location;
    private final String address;
    private final AddressComponent detail;

    ReverseGeoCodeResult(LatLng location, String address, AddressComponent detail) {
        super(detail != null);
        this.location = location;
        this.address = address;
        this.detail = detail;
    }

    public LatLng getLocation() { return location; }
    public String getAddress() { return address; }
    public AddressComponent getAddressDetail() { return detail; }
}
