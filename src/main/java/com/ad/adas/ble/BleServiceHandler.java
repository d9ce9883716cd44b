/*
 * Dispatches messages sent to the BLE service, from its clients and from the GATT callback, onto
 * the service. Client requests connect, disconnect, send a packet, register, unregister or start a
 * scan. Raw notification bytes go to bleController, and readings and completion codes are relayed
 * to every registered client. For each sent packet it also broadcasts the start code (16, 19, 20
 * or 23) that makes the activity handler arm the matching timeout. The service is held weakly, and
 * once it has been collected every message is dropped without calling super.
 */
package com.ad.adas.ble;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

final class BleServiceHandler extends Handler {
    private final WeakReference serviceRef;

    public BleServiceHandler(BleService service) {
        serviceRef = new WeakReference(service);
    }

    @Override
    public void handleMessage(Message msg) {
        BleService service = (BleService) serviceRef.get();
        if (service != null) {

            switch (msg.what) {
                case BleService.MSG_CONNECT_DEVICE:
                    String peerAddress = (String) msg.obj;
                    // msg.obj must be the device address String.
                    service.connect(peerAddress);
                    break;

                case 7:
                    // Disconnect is requested only while CONNECTED with a non-null gatt; in any
                    // other state code 7 does nothing.
                    if (service.state == BleState.CONNECTED
                            && service.gatt != null) {
                        service.gatt.disconnect();
                    }
                    break;

                case 9:
                    byte[] sendBytes = msg.getData().getByteArray("KEY_PACKET_BYTE_SEND");
                    service.writeAndEnableNotification(service.gatt, sendBytes);

                    // tell clients which command was sent
                    if (sendBytes[0] == 4) {
                        service.broadcastToClients(Message.obtain(null, 16));
                    } else if (sendBytes[0] == 6) {
                        service.broadcastToClients(Message.obtain(null, 19));
                    } else if (sendBytes[0] == 10) {
                        service.broadcastToClients(Message.obtain(null, 20));
                    } else if (sendBytes[0] == 12 && sendBytes[1] == 0) {
                            service.broadcastToClients(Message.obtain(null, 23));
                    }
                    break;

                case 10:
                    byte[] receivedBytes = msg.getData().getByteArray("KEY_PACKET_BYTE_RECEIVE");
                    // BleGattCallback.onCharacteristicChanged stores these bytes under the same
                    // key.
                    service.bleController.onDataReceived(receivedBytes);
                    break;

                case 11:
                    // A new Message is built because the received one is recycled once
                    // handleMessage returns and must not be sent again.
                    Message outMessage = Message.obtain(null, 11);
                    outMessage.obj = msg.obj;
                    service.broadcastToClients(outMessage);
                    break;

                case BleService.MSG_REGISTER_CLIENT:
                    service.clients.add(msg.replyTo);
                    Log.d("BleService", "Registered");
                    service.startScan();
                    if (service.state == BleState.SCANNING) {
                        Log.d("BleService", "add client " + msg.replyTo);
                        // This goes to all clients, not just the new one, so every client
                        // registered earlier also receives code 3 again.
                        service.broadcastToClients(Message.obtain(null, 3));
                    } else if (service.state == BleState.CONNECTED) {
                        // startScan ignores a connected service: the new client is told it is connected
                        service.sendToClient(msg.replyTo, Message.obtain(null, BleService.MSG_STATE_CHANGED, service.state.ordinal(), 0));
                    }
                    break;

                case BleService.MSG_UNREGISTER_CLIENT:
                    service.clients.remove(msg.replyTo);
                    Log.d("BleService", "Unegistered");
                    break;

                case BleService.MSG_REQUEST_STATUS:
                    // This only starts a scan; nothing is sent back from here.
                    service.startScan();
                    Log.d("BleService", "Start Scan");
                    break;

                case 14:
                    // Codes 14, 17 and 22 pass through unchanged, as fresh messages, to every
                    // client.
                    service.broadcastToClients(Message.obtain(null, 14));
                    break;

                case 17:
                    service.broadcastToClients(Message.obtain(null, 17));
                    break;

                case 22:
                    service.broadcastToClients(Message.obtain(null, 22));
                    break;

                case 26:
                    // The warning text travels in the Bundle under TPMS_KEY_ERROR_MSG.
                    service.sendWarningBroadcast(msg.getData().getString("TPMS_KEY_ERROR_MSG"));
                    break;

                default:
                    super.handleMessage(msg);
            }
        }
    }



}
