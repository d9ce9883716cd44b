/*
 * The ordinals travel as message arg1 and are decoded with values(), so the order carries meaning.
 */
package com.ad.adas.ble;

// Connection state
public enum BleState {
	UNKNOWN,
	IDLE,
	SCANNING,
	BLUETOOTH_OFF,
	CONNECTING,
	CONNECTED,
	DISCONNECTING;
}
