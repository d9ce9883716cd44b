/*
 * A mutable record for one sensor; its fields are package-private, so only the protocol package
 * fills them.
 */
package com.ad.adas.ble.protocol;

/**
 * One sensor's last decoded frame as TpmsProtocolHelper stores it.
 */
final class TpmsReading {
    int sensorId;
    int pressure;
    int temperature;
    int alarmCode;
    int sensorAlarm;
    int tireAlarm;
    int voltage;
    boolean changed;
}
