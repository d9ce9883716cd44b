// Stand-in for the Baidu location SDK's LocationClientOption.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy }

    int scanSpan;
    boolean needAddress;

    public void setOpenGps(boolean open) {}
    /**
     * Ignored in this stub, so fixes keep the host's coordinates; the Baidu SDK converts them to
     * the coordinate type asked for.
     */
    public void setCoorType(String type) {}
    public void setLocationMode(LocationMode mode) {}
    public void setScanSpan(int millis) { scanSpan = millis; }
    public void setIsNeedAddress(boolean need) { needAddress = need; }
}
