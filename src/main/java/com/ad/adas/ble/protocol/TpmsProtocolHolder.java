/*
 * Holds the single TpmsProtocolHelper, created when getInstance first touches this class.
 */
package com.ad.adas.ble.protocol;

final class TpmsProtocolHolder {
    static final TpmsProtocolHelper instance = new TpmsProtocolHelper();
}
