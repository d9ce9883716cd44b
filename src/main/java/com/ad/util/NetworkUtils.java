/*
 * Reports the device's Wi-Fi IPv4 address as an InetAddress, or null when Wi-Fi is off, no address
 * is assigned, or the address can't be built.
 */
package com.ad.util;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.net.InetAddress;
import java.net.UnknownHostException;

public final class NetworkUtils {

    private static InetAddress toInetAddress(int addr) {
        byte[] bytes = new byte[4];
        for (int i = 0; i < 4; i++) {
            // The low byte of addr becomes the first octet, matching WifiManager's int layout:
            // 0x0100A8C0 gives bytes C0, A8, 00, 01, which is 192.168.0.1.
            bytes[i] = (byte) (addr >> 8 * i);
        }
        InetAddress address = null;
        try {
            address = InetAddress.getByAddress(bytes);
        } catch (UnknownHostException e) {
            // Falls back to a null address.
        }
        return address;
    }

    public static InetAddress getWifiIpAddress(Context ctx) {
        if (ctx == null) {
            // A null context throws NullPointerException rather than returning null.
            throw new NullPointerException("getWifiIp context is null");
        }
        WifiManager manager = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
        if (ctx == null) {
            throw new NullPointerException("isWifiEnabled context is null");
        }
        InetAddress address = null;
        if (((WifiManager) ctx.getSystemService(Context.WIFI_SERVICE)).getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
            int ip = manager.getConnectionInfo().getIpAddress();
            // An address of 0 means none is assigned, so null is returned rather than 0.0.0.0.
            if (ip == 0) {
                address = null;
            } else {
                address = toInetAddress(ip);
            }
        }
        return address;
    }

}
