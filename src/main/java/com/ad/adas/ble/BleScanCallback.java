/*
 * Collects scan results into the service's map keyed by address; a device seen again replaces its
 * entry, so each address appears once.
 */
package com.ad.adas.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

/**
 * Keeps each device seen by the scan under its address; ScanTimeoutRunnable connects to one of them.
 */
final class BleScanCallback implements BluetoothAdapter.LeScanCallback {
	final BleService service;

	BleScanCallback(BleService service) {
		this.service = service;
	}

	@Override
	public final void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
		service.devices.put(device.getAddress(), device);
	}
}
