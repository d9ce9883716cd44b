package com.ad.adas.ble.protocol;

/**
 * -1 in pressure, temperature and sensorId means unset. alarmCode starts at 0, so hasAlarm stays
 * false until it is set.
 */
public final class TpmsMessage {
	private int alarmCode;
	private boolean sent = false;
	private int pressure;
	private int sensorId;
	private int temperature;

	public TpmsMessage() {
		this.sent = false;
		this.pressure = -1;
		this.temperature = -1;
		this.sensorId = -1;
	}

	public final void setPressure(int i) {
		this.pressure = i;
	}

	public final boolean isSent() {
		return this.sent;
	}

	/**
	 * notifySensorCleared sets this to flag an emptied slot.
	 */
	public final void markSent() {
		this.sent = true;
	}

	public final void setTemperature(int i) {
		this.temperature = i;
	}

	public final int getPressure() {
		return this.pressure;
	}

	public final void setSensorId(int i) {
		this.sensorId = i;
	}

	public final int getTemperature() {
		return this.temperature;
	}

	public final void setAlarmCode(int i) {
		this.alarmCode = i;
	}

	public final int getSensorId() {
		return this.sensorId;
	}

	public final boolean hasAlarm() {
		return this.alarmCode != 0;
	}
}
