package com.ad.adas.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

/**
 * GATT events for BleService. Android calls these on a binder thread, so received packets go
 * through service.handler rather than being handled here.
 */
final class BleGattCallback extends BluetoothGattCallback {
    final BleService service;

    BleGattCallback(BleService service) {
        this.service = service;
    }

    /**
     * Callback indicating when GATT client has disconnected/connected to/from a
     * remote GATT server.
     */
    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status,
                                        int newState) {
        // The status argument is ignored. Only newState decides the transition.
        super.onConnectionStateChange(gatt, status, newState);
        Log.v("BleService", "Connection State Changed: "
                + ((newState == BluetoothProfile.STATE_CONNECTED) ? "Connected"
                : "Disconnected"));

        // State becomes CONNECTED before discovery starts, so onServicesDiscovered and handler
        // checks already see CONNECTED.
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            service.setState(BleState.CONNECTED);
            gatt.discoverServices();

        } else if (newState == BluetoothProfile.STATE_DISCONNECTED
                && service.state == BleState.CONNECTED) {
            // switch to DISCONNECTING if we were connected
            // and got unexpected disconnect
            service.setState(BleState.DISCONNECTING);

        } else {
            // Covers disconnects while not connected, such as a failed connect during CONNECTING,
            // and any other newState.
            service.setState(BleState.IDLE);
        }

    }

    /**
     * Callback invoked when the list of remote services, characteristics and
     * descriptors for the remote device have been updated, ie new services
     * have been discovered.
     */
    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        Log.v("BleService", "onServicesDiscovered: " + status);

        // On failure no sensor list is requested, and the link stays CONNECTED with nothing
        // further sent.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            service.bleController.sendQuery();
        }

    }


    /**
     * Callback triggered as a result of a remote characteristic notification.
     */
    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt,
	                                    BluetoothGattCharacteristic characteristic) {
        Log.d("BleService", "onCharacteristicChanged: " + characteristic.getUuid());
        // Only the notify characteristic is forwarded. The packet travels as message 10 under
        // KEY_PACKET_BYTE_RECEIVE, the key BleServiceHandler reads.
        if (characteristic.getUuid().equals(BleService.notifyCharUuid)) {
            final byte[] packet = characteristic.getValue();
            Message msg = Message.obtain(null, 10);
            Bundle data = new Bundle();
            data.putByteArray("KEY_PACKET_BYTE_RECEIVE", packet);
            msg.setData(data);
            service.handler.sendMessage(msg);
        }
    }

    /**
     * Callback reporting the result of a characteristic read operation.
     */
    @Override
    public void onCharacteristicRead(BluetoothGatt gatt,
	                                 BluetoothGattCharacteristic characteristic, int status) {
        Log.v("BleService", "onCharacteristicRead: " + characteristic.getUuid());
    }

    /**
     * Callback reporting the result of a descriptor write operation.
     */
    @Override
    public void onDescriptorWrite(BluetoothGatt gatt,
	                              BluetoothGattDescriptor descriptor, int status) {
        Log.v("BleService", "onDescriptorWrite: " + status);
        // Clear the busy flag before dequeuing, or processNextWrite would still see a write in
        // flight. Status is not checked, so a failed write also advances the queue.
        BleService.writeBusy = false;
        service.processNextWrite();
    }

    /**
     * Callback reporting the result of a characteristic write operation.
     */
    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt,
	                                  BluetoothGattCharacteristic characteristic, int status) {
        Log.v("BleService", "onCharacteristicWrite: " + status);
        // Same order as descriptor writes: release the busy flag, then send the next queued write.
        BleService.writeBusy = false;
        service.processNextWrite();
    }
}
