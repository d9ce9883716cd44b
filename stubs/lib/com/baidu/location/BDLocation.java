// Stand-in for the Baidu location SDK's BDLocation: a host fix with the nearest listed place's city, district and address.
package com.baidu.location;

public class BDLocation {
    private final double latitude, longitude;
    private final float radius;
    private final String city, district, addrStr;

    /**
     * Package-private in this stub, so only LocationClient builds one; the Baidu SDK's BDLocation
     * has a public no-argument constructor and setters.
     */
    BDLocation(double latitude, double longitude, float radius, String city, String district, String addrStr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.city = city;
        this.district = district;
        this.addrStr = addrStr;
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public float getRadius() { return radius; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getAddrStr() { return addrStr; }
}
