/*
 * Host callbacks for a scan request or for the chosen device's MAC address.
 */
package com.ad.adas.ble;

public interface DeviceListListener {
    public void onScanRequested();
    public void onDeviceSelected(String device);
}
