/*
 * When it fires while still SCANNING, stops the LE scan, sets IDLE and connects to the first key
 * in the device map's keySet order. With no devices found it stays IDLE, and in any other state it
 * does nothing, so a run after a connection has already begun has no effect.
 */
package com.ad.adas.ble;

import android.util.Log;

import java.util.Set;

final class ScanTimeoutRunnable implements Runnable {
    final BleService service;

    ScanTimeoutRunnable(BleService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        if (service.state == BleState.SCANNING) {
            service.bluetoothAdapter.stopLeScan(service.scanCallback);
            service.setState(BleState.IDLE);
            if (BleActivity.debugLogging) Log.e("BleService", "startscan--->connect, device :" + service.devices.size());
            // connect to the first device found
            if (service.devices.size() > 0) {
                Set<String> addressSet = service.devices.keySet();
                String[] addresses = addressSet.toArray(new String[service.devices.size()]);
                service.connect(addresses[0]);
            }
        }
    }

}
