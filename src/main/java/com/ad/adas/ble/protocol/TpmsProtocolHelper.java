/*
 * Drives a tyre-pressure sensor receiver through a Handler. Commands become Packets whose bytes
 * are posted as message 9, and each incoming 8-byte frame is parsed in onDataReceived. Readings
 * are stored per sensor id, at most four, and each newly stored or changed one is posted as a
 * TpmsMessage in message 11, with a text warning in message 26 when its alarm code is nonzero.
 * Pending pairing, removal, pressure setting and acknowledgement are kept as markers that a
 * matching reading or the next type-5 frame resolves. setHandler must run before any sending call,
 * or a NullPointerException follows.
 */
package com.ad.adas.ble.protocol;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ad.adas.MyApplication;
import com.ad.adas.R;
import com.ad.adas.ble.TpmsLog;

import java.util.ArrayList;
import java.util.List;

public final class TpmsProtocolHelper {
    /* Sensor ids indexed by tyre position. */
    private static final byte[] SENSOR_IDS = new byte[]{(byte) 0, (byte) 2, (byte) 1, (byte) 3};
    private Handler handler;
    private final int delay = 250;
    /**
     * Most recent command built by startPairing, cancelPairing, removeSensor or sendQuery.
     */
    Packet lastSentPacket = null;
    /**
     * Replaced on every onDataReceived call; null when the frame was not exactly 8 bytes.
     */
    Packet lastReceivedPacket = null;
    /**
     * One entry per sensor id; onDataReceived stops adding at four.
     */
    private List<TpmsReading> readings = null;
    private List auxiliaryList = null;
    private boolean started = false;
    /**
     * Sensor id awaiting its first reading after startPairing, or -1 when no pairing is pending.
     */
    private int pairingSensorId = -1;
    /**
     * Sensor id whose removal awaits a type-5 frame, or -1.
     */
    private int removingSensorId = -1;
    /**
     * Countdown of type-5 frames before message 22 is posted; a value of n needs n+1 frames, e.g.
     * 1 goes to 0 on the first frame and to -1 on the second, which posts the message.
     */
    private int curSetPressPos = -1;
    /**
     * When true, the next type-5 frame posts message 25.
     */
    private boolean waitingForAck = false;

    /**
     * Package-private, so code elsewhere reaches the shared instance through getInstance.
     */
    TpmsProtocolHelper() {
        this.readings = new ArrayList();
        this.auxiliaryList = new ArrayList();
        this.removingSensorId = -1;
        this.pairingSensorId = -1;
        this.curSetPressPos = -1;
        this.waitingForAck = false;
    }

    public static final TpmsProtocolHelper getInstance() {
        return TpmsProtocolHolder.instance;
    }

    /**
     * Posts message 11 with a TpmsMessage that holds only the sensor id, keeps pressure and
     * temperature at -1 and alarm 0, and is marked sent, unlike those from notifyReading.
     */
    private void notifySensorCleared(byte sensorId) {
    	TpmsMessage cmd = new TpmsMessage();
        cmd.setSensorId(sensorId);
        cmd.markSent();
        Message msg = Message.obtain(null, 11);
        msg.obj = cmd;
        this.handler.sendMessage(msg);
    }

    /**
     * Only posts the bytes to the Handler under KEY_PACKET_BYTE_SEND in message 9; nothing is
     * written to the device here.
     */
    private void sendPacket(Packet packet) {
        Message message = Message.obtain(null, 9);
        Bundle b = new Bundle();
        b.putByteArray("KEY_PACKET_BYTE_SEND", packet.getBytes());
        message.setData(b);
        this.handler.sendMessage(message);
        logPacket(packet, "send ");
    }

    private static void logPacket(Packet packet, String prefix) {
        String line = prefix + " ";
        for (byte b : packet.getBytes()) {
            // Masking prints each byte unsigned, e.g. (byte) 0xFA is logged as 250 rather than -6.
            short s = (short) (b & 255);
            line = line + String.valueOf(s) + " ";
        }
        Log.e("TPMSProtocolHelper", line);
        TpmsLog.prepare();
        TpmsLog.save();
    }

    /**
     * Copies the four reported fields into a fresh message whose sent flag stays false.
     */
    private void notifyReading(TpmsReading reading) {
        TpmsMessage tpmsMsg = new TpmsMessage();
        tpmsMsg.setSensorId(reading.sensorId);
        tpmsMsg.setTemperature(reading.temperature);
        tpmsMsg.setPressure(reading.pressure);
        tpmsMsg.setAlarmCode(reading.alarmCode);
        Message msg = Message.obtain(null, 11);
        msg.obj = tpmsMsg;
        this.handler.sendMessage(msg);
    }

    private void sendSimpleMessage(int msgCode) {
        Message msg = Message.obtain(null, msgCode);
        msg.obj = null;
        this.handler.sendMessage(msg);
    }

    /**
     * Returns the index of the first entry with this id, or -1 when none is stored.
     */
    private int indexOfSensor(int sensorId) {
        for (TpmsReading reading : this.readings) {
            if (reading.sensorId == sensorId) {
                return this.readings.indexOf(reading);
            }
        }
        return -1;
    }

    /**
     * Position must be 0..3 or SENSOR_IDS throws ArrayIndexOutOfBoundsException; position 1 maps
     * to sensor id 2 and sends [4,1,2,0,0]. Pairing completes when a type-1 reading from that id
     * arrives, which posts message 14.
     */
    public final void startPairing(int position) {
        byte code = SENSOR_IDS[position];
        this.lastSentPacket = Packet.create((byte) 4, (byte) 1, new byte[] {code, 0, 0});
        sendPacket(this.lastSentPacket);
        this.pairingSensorId = code;
    }

    public final void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Does nothing unless a pairing is pending; sends a type-12 frame and forgets the id at once
     * without waiting for a reply.
     */
    public final void cancelPairing() {
        if (this.pairingSensorId != -1) {
            byte sensorId = (byte) (this.pairingSensorId & 255);
            this.lastSentPacket = Packet.create((byte) 12, (byte) 1, new byte[]{sensorId, 0, 0});
            sendPacket(this.lastSentPacket);
            this.pairingSensorId = -1;
        }
    }

    /**
     * Only 8-byte frames are accepted; others are dropped without logging. A frame that fails
     * parse is still logged below.
     */
    public final void onDataReceived(byte[] data) {
        if (data == null || data.length != 8) {
            this.lastReceivedPacket = null;
        } else {
            this.lastReceivedPacket = new Packet(data, 1);
        }
        if (this.lastReceivedPacket != null) {
            if (this.lastReceivedPacket.hasValidLength()) {
                if (this.lastReceivedPacket.parse() && this.lastReceivedPacket != null) {
                    // Type 1 is a sensor reading with at least five payload bytes.
                    if (this.lastReceivedPacket.getType() == (byte) 1 && this.lastReceivedPacket.getPayload().length >= 5) {
                        TpmsReading message = new TpmsReading();
                        byte[] payload = this.lastReceivedPacket.getPayload();
                        // Pressure is big-endian unsigned 16-bit, e.g. 0x01,0x2C gives 256+44 =
                        // 300; temperature is one unsigned byte, 0..255. Sensor id and alarm code
                        // stay signed, so 0x90 becomes -112.
                        message.pressure = (((payload[0] & 255) << 8) + (payload[1] & 255));
                        message.temperature = ( (payload[2] & 255));
                        message.sensorId = payload[3];
                        message.alarmCode = payload[4];
                        // Bits 4–5 hold the sensor alarm and bits 6–7 the tire alarm. The
                        // mask undoes sign extension. For example, 0x50 gives 1 and 1.
                        message.sensorAlarm = ((message.alarmCode >> 4) & 3);
                        message.tireAlarm = ((message.alarmCode >> 6) & 3);
                        // A reading from the sensor being paired confirms the pairing.
                        if (this.pairingSensorId == message.sensorId) {
                            Message msg = Message.obtain(null, 14);
                            this.handler.sendMessage(msg);
                            this.pairingSensorId = -1;
                        }
                        boolean readingsChanged = false;

                        TpmsReading old;
                        int index = indexOfSensor(message.sensorId);
                        // An unknown id is stored only while fewer than four are held; a fifth id
                        // is dropped, its alarm included.
                        if (index == -1) {
                        	if (this.readings.size() < 4) {
                        		this.readings.add(message);
                        		notifyReading(message);
                        		readingsChanged = true;
                        	}
                        }else {
                        	// Existing entry: reported fields are copied into the stored object,
                        	// and a difference in pressure, temperature or alarm code flags it as
                        	// changed.
                        	boolean changed = false;
                        	old = this.readings.get(index);
                            if(old.pressure != message.pressure) {
                            	old.pressure = message.pressure;
                            	old.changed = true;
                            	changed = true;
                            }

                            if(old.temperature != message.temperature) {
                            	old.temperature = message.temperature;
                            	old.changed = true;
                            	changed = true;
                            }

                            if(old.sensorId != message.sensorId){
                                old.sensorId = message.sensorId;
                                old.changed = true;
                            	changed = true;
                                }

                            if(old.alarmCode != message.alarmCode){
                            old.alarmCode = message.alarmCode;
                                old.changed = true;
                                changed = true;
                            }

                            if(old.sensorAlarm != message.sensorAlarm){
                             old.sensorAlarm = message.sensorAlarm;
                            }

                            if(old.tireAlarm != message.tireAlarm){
                          old.tireAlarm = message.tireAlarm;
                                }
                            // The new reading is posted and the flag reset, so an identical repeat
                            // frame posts nothing and raises no warning.
                            if(old.changed) {
                            	notifyReading(message);
                            	old.changed = false;
                                changed = true;
                            }
                            readingsChanged = changed;
                        }
                        // Warning only when something changed and the alarm is nonzero, so a
                        // repeated identical alarm frame warns once.
                        if(readingsChanged && message.alarmCode != 0){
                            Message warning = Message.obtain(null, 26);
                        	Bundle bundle = new Bundle();
                            String msgString = "";
                        	// Text is the position name, then the tire alarm part, then the sensor
                        	// alarm part; ids outside 0..3 get a placeholder. For alarm 0x50 both
                        	// parts are 1, so the text ends with the tpms_tire and fast-leak
                        	// strings followed by the tpms_sensor and tpms_status_nos strings.
                        	if(message.sensorId==0)
                        	msgString = MyApplication.getInstance().getString(R.string.tpms_status_left_front);
                        	else if(message.sensorId==3)
                        	msgString = MyApplication.getInstance().getString(R.string.tpms_status_left_back);
                        	else if(message.sensorId==2)
                        	msgString = MyApplication.getInstance().getString(R.string.tpms_status_right_front);
                        	else if(message.sensorId==1)
                        	msgString = MyApplication.getInstance().getString(R.string.tpms_status_right_back);
                        	else
                        	msgString = "——";

                        	if(message.tireAlarm!=0) {
                        		msgString = msgString + MyApplication.getInstance().getString(R.string.tpms_tire);

                        		if(message.tireAlarm==0)
                        		msgString = msgString + MyApplication.getInstance().getString(R.string.tpms_status_normal);
                        		else if(message.tireAlarm==1)
                        		msgString = msgString + MyApplication.getInstance().getString(R.string.tpms_status_fast_leak);
                        		else if(message.tireAlarm==2)
                        		msgString = msgString + MyApplication.getInstance().getString(R.string.tpms_status_slow_leak);
                        		else
                        		msgString = msgString + "——";
                        	}

                        	if(message.sensorAlarm!=0) {
                        		msgString = msgString + MyApplication.getInstance().getString(R.string.tpms_sensor);

                        		if(message.sensorAlarm==0)
                        		msgString = msgString + MyApplication.getInstance().getString(R.string.tpms_status_normal);
                        		else if(message.sensorAlarm==1)
                        		msgString = msgString + MyApplication.getInstance().getString(R.string.tpms_status_nos);
                        		else if(message.sensorAlarm==2)
                        		msgString = msgString + MyApplication.getInstance().getString(R.string.tpms_status_low_v);
                        		else
                        		msgString = msgString + "——";
                        	}

                        	// Receivers of message 26 read the text under this key.
                        	bundle.putString("TPMS_KEY_ERROR_MSG", msgString);

                        	warning.setData(bundle);
                            this.handler.sendMessage(warning);
                        }

                    } else if (this.lastReceivedPacket.getType() == (byte) 3 && this.lastReceivedPacket.getPayload().length >= 3) {
                        // Voltage is big-endian like pressure, e.g. 0x0B,0xB8 gives 3000, with the
                        // sensor id in byte 2. It is stored only on an existing entry, and no
                        // message is posted.
                        byte[] payload = this.lastReceivedPacket.getPayload();
                        int volt = (((payload[0] & 255) << 8) + (payload[1] & 255));
                        int voltIndex = indexOfSensor(payload[2]);
                        if (voltIndex != -1) {
                            this.readings.get(voltIndex).voltage = volt;
                        }

                    } else if (this.lastReceivedPacket.getType() == (byte) 5) {
                        // A type-5 frame acknowledges whatever is pending, so one frame can finish
                        // a removal, step the pressure countdown and end the acknowledgement wait
                        // together.
                        if (this.removingSensorId != -1){
                            Message msg = Message.obtain(null, 17);
                            this.handler.sendMessage(msg);
                            this.removingSensorId = -1;
                        }

                        if (this.curSetPressPos != -1) {
                        --this.curSetPressPos;
                        if(this.curSetPressPos < 0){
                            Log.e("TPMSProtocolHelper", "send msge  MSG_SET_PRESSURE_SUCESS");
                        	sendSimpleMessage(22);
                            this.curSetPressPos = -1;
                        }
                        Log.e("TPMSProtocolHelper", "mCurSetPressPos " + this.curSetPressPos);
                    }

                        if (this.waitingForAck) {
                        	sendSimpleMessage(25);
                            this.waitingForAck = false;
                        }
                    }
                }

                // Logs every frame that passed the length check, whether or not it parsed.
                logPacket(this.lastReceivedPacket, "receive ");

            } else {
                this.lastReceivedPacket = null;
            }
        }

    }

    /**
     * This and the other clear methods drop a pending marker without sending anything, so a later
     * type-5 frame or matching reading no longer posts its message.
     */
    public final void clearRemovingSensor() {
        this.removingSensorId = -1;
    }

    /**
     * Sends a type-6 frame, removes the stored entry and posts the cleared message at once;
     * message 17 follows only when a type-5 frame arrives. Position must be 0..3.
     */
    public final void removeSensor(int position) {
        byte sensorId = SENSOR_IDS[position];
        this.removingSensorId = sensorId;
        this.lastSentPacket = Packet.create((byte) 6, (byte) 1, new byte[]{sensorId, 0, 0});
        sendPacket(this.lastSentPacket);
        for (int i = 0; i < this.readings.size(); i++) {
            if (sensorId == this.readings.get(i).sensorId) {
                this.readings.remove(i);
                break;
            }
        }
        notifySensorCleared(sensorId);
    }

    /**
     * Returns a new TpmsMessage copied from the stored entry, without voltage, or null when that
     * position has no reading.
     */
    public final TpmsMessage getReading(int position) {
        int index = indexOfSensor(SENSOR_IDS[position]);
        if (index == -1) {
            return null;
        }
        TpmsReading reading = this.readings.get(index);
        TpmsMessage message = new TpmsMessage();
        message.setSensorId(reading.sensorId);
        message.setTemperature(reading.temperature);
        message.setPressure(reading.pressure);
        message.setAlarmCode(reading.alarmCode);
        return message;
    }

    public final void clearPairingSensor() {
        this.pairingSensorId = -1;
    }

    public final void clearWaitingForAck() {
        this.waitingForAck = false;
    }

    public final void clearSettingPressure() {
        this.curSetPressPos = -1;
    }

    /**
     * Clears local state only and sends no frame, then posts a cleared message for each of the
     * four ids.
     */
    public final void clearAllSensors() {
        this.readings.clear();
        for (int i = 0; i < SENSOR_IDS.length; i++) {
            notifySensorCleared(SENSOR_IDS[i]);
        }
    }

    /**
     * Type 2 builds the five-byte frame [2,0,0,0,0].
     */
    public final void sendQuery() {
        this.lastSentPacket = Packet.create((byte) 2, (byte) 0, null);
        sendPacket(this.lastSentPacket);
    }
}
