/*
 * Bound service that scans for BLE devices, connects to one by address and relays its state to
 * registered client Messengers as MSG_STATE_CHANGED broadcasts. Clients talk to it through
 * messages on handler, which also serves the TpmsProtocolHelper singleton. GATT writes go through
 * a static queue with a busy flag, so only one characteristic or descriptor write is started at a
 * time. startScan fills nothing itself but clears the devices map that connect looks addresses up
 * in.
 */
package com.ad.adas.ble;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.ad.adas.ble.protocol.TpmsProtocolHelper;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

public class BleService extends Service {
	public static final int MSG_REGISTER_CLIENT = 1;
	public static final int MSG_UNREGISTER_CLIENT = 2;
	public static final int MSG_REQUEST_STATUS = 3;
	public static final int MSG_STATE_CHANGED = 4;
	public static final int MSG_CONNECT_DEVICE = 6;

	static final UUID serviceUuid = UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DCCA9E");
	static final UUID notifyCharUuid = UUID.fromString("6E400003-B5A3-F393-E0A9-E50E24DCCA9E");
	static final UUID writeCharUuid = UUID.fromString("6E400002-B5A3-F393-E0A9-E50E24DCCA9E");
	static final UUID descriptorUuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

	/**
	 * Static, like writeBusy, so every instance of the service shares the queue and busy flag;
	 * holds characteristics and descriptors waiting to be written.
	 */
	private static final Queue pendingWrites = new ConcurrentLinkedQueue();
	private BluetoothGattCallback gattCallback = new BleGattCallback(this);
	final BleServiceHandler handler = new BleServiceHandler(this);
	private final Messenger messenger = new Messenger(handler);

	static boolean writeBusy = false;

	/**
	 * Messengers of registered clients; broadcastToClients drops any whose send fails.
	 */
	final List clients = new LinkedList();
	final Map devices = new HashMap();
	BluetoothGatt gatt = null;

	TpmsProtocolHelper bleController = null;

	BluetoothAdapter bluetoothAdapter = null;
	BluetoothAdapter.LeScanCallback scanCallback = null;

	BleState state = BleState.UNKNOWN;

	/**
	 * The protocol helper is a singleton, so it is given this service's handler.
	 */
	public BleService() {
		bleController = TpmsProtocolHelper.getInstance();
		bleController.setHandler(handler);
	}

	/**
	 * Walks backwards so removing a dead client does not skip the next one; each client gets its
	 * own copy from Message.obtain(msg), as one Message can be sent only once.
	 */
	void broadcastToClients(Message msg) {
		for (int i = clients.size() - 1; i >= 0; i--) {
			Messenger client = (Messenger) clients.get(i);
			if (!sendToClient(client, Message.obtain(msg))) {
				clients.remove(client);
			}
		}
	}

	/**
	 * Only when connected and the service, both characteristics and the notify descriptor all
	 * exist; otherwise nothing is written. Notification is enabled locally, then the value write
	 * is queued ahead of the descriptor write so they run in that order.
	 */
	void writeAndEnableNotification(BluetoothGatt gatt, byte[] value) {
		if (state == BleState.CONNECTED) {
			BluetoothGattService gattService = gatt.getService(serviceUuid);
			if (gattService != null) {
				BluetoothGattCharacteristic notifyChar = gattService.getCharacteristic(notifyCharUuid);
				BluetoothGattCharacteristic writeChar = gattService.getCharacteristic(writeCharUuid);
				if (notifyChar != null && writeChar != null) {
					BluetoothGattDescriptor descriptor = notifyChar.getDescriptor(descriptorUuid);
					if (descriptor != null) {
						gatt.setCharacteristicNotification(notifyChar, true);
						writeChar.setValue(value);
						enqueueWrite(writeChar);
						descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
						enqueueWrite(descriptor);
					}
				}
			}
		}
	}

	void sendWarningBroadcast(String errorMessage) {
		Intent intent = new Intent("com.ad.adas.action.tpms.warning");
		intent.putExtra("TPMS_KEY_ERROR_MSG", errorMessage);
		sendBroadcast(intent);
	}

	/**
	 * Broadcasts only real changes, with the new state's ordinal in arg1; setting the same state
	 * again sends nothing.
	 */
	void setState(BleState state) {
		if (this.state != state) {
			this.state = state;
			Message msg = Message.obtain(null, MSG_STATE_CHANGED);
			if (msg != null) {
				msg.arg1 = this.state.ordinal();
			}
			if (msg != null) {
				broadcastToClients(msg);
			}
		}
	}

	static boolean sendToClient(Messenger client, Message msg) {
		boolean success = true;
		try {
			client.send(msg);
		} catch (RemoteException e) {
			Log.w(BleService.class.getSimpleName(), "Lost connection to client", e);
			success = false;
		}
		return success;
	}

	/**
	 * Marks the single write slot busy before starting the GATT write; an item of neither type is
	 * skipped by moving on to the next queued one.
	 */
	private synchronized void performWrite(Object operation) {
		if (operation instanceof BluetoothGattCharacteristic) {
			writeBusy = true;
			gatt.writeCharacteristic((BluetoothGattCharacteristic) operation);
		} else if (operation instanceof BluetoothGattDescriptor) {
			writeBusy = true;
			gatt.writeDescriptor((BluetoothGattDescriptor) operation);
		} else {
			processNextWrite();
		}
	}

	final void startScan() {

		if ((state != BleState.CONNECTED) && (BleState.SCANNING != state)) {
			if (BleActivity.debugLogging) {
				Log.e("BleService", "startScan---->service ");
			}

			devices.clear();
			// SCANNING is set before the adapter check, so with a missing or disabled adapter
			// clients see SCANNING then BLUETOOTH_OFF; BleActivity.setState answers BLUETOOTH_OFF
			// with the enable prompt.
			setState(BleState.SCANNING);
			if (bluetoothAdapter == null) {
				BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
				bluetoothAdapter = bluetoothManager.getAdapter();
			}
			if ((bluetoothAdapter != null) && (bluetoothAdapter.isEnabled())) {
				// ScanTimeoutRunnable runs 3000 ms later on handler.
				handler.postDelayed(new ScanTimeoutRunnable(this), 3000L);
				scanCallback = new BleScanCallback(this);
				bluetoothAdapter.startLeScan(scanCallback);
			} else {
				setState(BleState.BLUETOOTH_OFF);
				if (BleActivity.debugLogging) {
					Log.e("BleService", "startscan--->mBluetooth---->null ");
				}
			}
		}
	}

	/**
	 * Starts the queue head only when no write is in flight, so the queue drains one item per
	 * call.
	 */
	final synchronized void processNextWrite() {
		if (!pendingWrites.isEmpty() && !writeBusy) {
			performWrite(pendingWrites.poll());
		}
	}

	// Only one GATT write may be in flight; later ones wait in the queue.
	private synchronized void enqueueWrite(Object operation) {
		if (pendingWrites.isEmpty() && !writeBusy) {
			performWrite(operation);
		} else {
			pendingWrites.add(operation);
		}
	}

	/**
	 * Only addresses present in devices connect; any earlier gatt is closed first, and autoConnect
	 * true makes the connection once the device is available.
	 */
	public final void connect(String address) {
		BluetoothDevice device = (BluetoothDevice) devices.get(address);
		Log.d(BleService.class.getSimpleName(), "DEVICE : +" + address + device);
		if (device != null) {
			if (gatt != null) {
				gatt.close();
			}
			gatt = device.connectGatt(this, true, gattCallback);
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return messenger.getBinder();
	}

	@Override
	public void onDestroy() {
		clients.clear();
		// Disconnects only when connected, but closes any gatt.
		if (state == BleState.CONNECTED && gatt != null) {
			gatt.disconnect();
		}
		if (gatt != null) {
			gatt.close();
		}
		super.onDestroy();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		// Each start command begins a scan, subject to startScan's state check.
		startScan();
	}
}
