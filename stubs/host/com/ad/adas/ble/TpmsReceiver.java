// Stand-in for the TPMS receiver: a BLE device (Robolectric's Bluetooth shadows) that holds tyre sensors and answers the app's commands.
package com.ad.adas.ble;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

/** Advertises until connected; 02 = list the paired sensors, 04 01 id = learn the sensor in range at id, 0C = stop learning, 06 01 id = forget id. */
public final class TpmsReceiver {
    public static final String ADDRESS = "00:11:22:33:44:55";
    static final int LOW_KPA = 180;
    private static final UUID SERVICE = UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DCCA9E");
    private static final UUID WRITE = UUID.fromString("6E400002-B5A3-F393-E0A9-E50E24DCCA9E");
    private static final UUID NOTIFY = UUID.fromString("6E400003-B5A3-F393-E0A9-E50E24DCCA9E");
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /** sensor id -> {kPa, degrees C} */
    final Map<Integer, int[]> paired = new TreeMap<>();
    final Map<Integer, int[]> inRange = new TreeMap<>();
    private int learning = -1;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final BluetoothAdapter adapter;
    private final BluetoothDevice device;
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic notify;

    private TpmsReceiver() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(ADDRESS);
        shadowOf(device).setGattConnectionInterceptor(this::connecting);
        Looper.getMainLooper().getQueue().addIdleHandler(this::advertise);
    }

    public static TpmsReceiver start() {
        return new TpmsReceiver();
    }

    /** A sensor paired with the receiver. */
    public TpmsReceiver sensor(int id, int kPa, int celsius) {
        paired.put(id, new int[] {kPa, celsius});
        return this;
    }

    /** A sensor the receiver hears but has not paired. */
    public TpmsReceiver inRange(int id, int kPa, int celsius) {
        inRange.put(id, new int[] {kPa, celsius});
        return this;
    }

    /** Heard by each scan running when the phone is idle; a connected device stops advertising. */
    private boolean advertise() {
        if (gatt != null) return false;
        for (BluetoothAdapter.LeScanCallback scan : new ArrayList<>(shadowOf(adapter).getLeScanCallbacks())) {
            scan.onLeScan(device, -60, new byte[0]);
        }
        return true;
    }

    private void connecting(BluetoothGatt g) {
        gatt = g;
        ShadowBluetoothGatt shadow = shadowOf(g);
        app = shadow.getGattCallback();
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override public void onConnectionStateChange(BluetoothGatt g, int status, int state) { app.onConnectionStateChange(g, status, state); }
            @Override public void onServicesDiscovered(BluetoothGatt g, int status) { app.onServicesDiscovered(g, status); }
            @Override public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) { app.onDescriptorWrite(g, d, status); }
            @Override public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                app.onCharacteristicWrite(g, c, status);
                command(c.getValue());
            }
        });
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        notify = new BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        notify.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        shadow.addDiscoverableService(service);
        main.post(() -> shadow.notifyConnection(ADDRESS));
    }

    private void command(byte[] c) {
        switch (c[0]) {
            case 2:
                for (int id : paired.keySet()) notifyReading(id);
                break;
            case 4:
                learning = c[2];
                if (inRange.containsKey(learning)) {
                    paired.put(learning, inRange.remove(learning));
                    notifyReading(learning);
                    learning = -1;
                }
                break;
            case 12:
                learning = -1;
                break;
            case 6:
                int[] removed = paired.remove((int) c[2]);
                if (removed != null) inRange.put((int) c[2], removed);
                send(new byte[] {5, 0, 0, 0, 0, 0, 0, 0});
                break;
            default:
                break;
        }
    }

    /** 01 05 P_hi P_lo T+40 id alarm 00; below LOW_KPA the tyre alarm (bits 6-7) reads slow leak. */
    private void notifyReading(int id) {
        int[] s = paired.get(id);
        byte alarm = (byte) (s[0] < LOW_KPA ? 2 << 6 : 0);
        send(new byte[] {1, 5, (byte) (s[0] >> 8), (byte) s[0], (byte) (s[1] + 40), (byte) id, alarm, 0});
    }

    private void send(byte[] frame) {
        main.post(() -> {
            notify.setValue(frame);
            app.onCharacteristicChanged(gatt, notify);
        });
    }
}
