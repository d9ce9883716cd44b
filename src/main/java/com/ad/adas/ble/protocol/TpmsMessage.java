/*
 * Carries one sensor's id, pressure, temperature and alarm code to the Handler; -1 in id, pressure
 * or temperature means the value was never set, and hasAlarm is true for any nonzero alarm code.
 */
package com.ad.adas.ble.protocol;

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

	public final void setPressure(int pressure) {
		this.pressure = pressure;
	}

	public final boolean isSent() {
		return this.sent;
	}

	/**
	 * Only markSent sets this flag, and no method here clears it.
	 */
	public final void markSent() {
		this.sent = true;
	}

	public final void setTemperature(int temperature) {
		this.temperature = temperature;
	}

	public final int getPressure() {
		return this.pressure;
	}

	public final void setSensorId(int sensorId) {
		this.sensorId = sensorId;
	}

	public final int getTemperature() {
		return this.temperature;
	}

	public final void setAlarmCode(int alarmCode) {
		this.alarmCode = alarmCode;
	}

	public final int getSensorId() {
		return this.sensorId;
	}

	public final boolean hasAlarm() {
		return this.alarmCode != 0;
	}
}
