// Stand-in for the Baidu navigation SDK's BNaviPoint.
package com.baidu.navisdk;

public class BNaviPoint {
    public enum CoordinateType { BD09_MC }

    public final double longitude, latitude;
    public final String name;

    public BNaviPoint(double longitude, double latitude, String name, CoordinateType type) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.name = name;
    }
}
