/*
 * Broken-down date and time passed to and from the native library. setCurrentTime2DevTime builds
 * one from the phone clock, timeConvert returns one for a raw timestamp, and the record classes
 * hold them as start and stop times. Every field is a plain int, plus a long milliseconds value,
 * and none is range-checked here.
 */
package com.ad.adas.wificamera.entity;

import java.io.Serializable;

public class RemoteTime implements Serializable {
	private static final long serialVersionUID = 1L;

	private int year;
	/**
	 * setCurrentTime2DevTime fills this with 1 to 12, not Calendar's 0 to 11.
	 */
	private int month;
	private int day;
	private int wday;
	private int hour;
	private int minute;
	private int second;
	private int msecond;
	private long milliseconds;
	
	/**
	 * Leaves every field at 0.
	 */
	public RemoteTime() {
	}
	
	/**
	 * Argument order matters: wday sits between day and hour, and msecond and milliseconds come
	 * last. setCurrentTime2DevTime passes 0 for all three.
	 */
	public RemoteTime(int year, int month, int day, int wday, int hour, int minute, int second, int msecond, long milliseconds) {
		this.year = year;
		this.month = month;
		this.day = day;
		this.wday = wday;
		this.hour = hour;
		this.minute = minute;
		this.second = second;
		this.msecond = msecond;
		this.milliseconds = milliseconds;
	}

	public int getDay() {
		return day;
	}
	public int getHour() {
		return hour;
	}
	public long getMilliseconds() {
		return milliseconds;
	}
	public int getMinute() {
		return minute;
	}
	public int getMonth() {
		return month;
	}
	public int getMsecond() {
		return msecond;
	}
	public int getSecond() {
		return second;
	}
	public int getWday() {
		return wday;
	}
	public int getYear() {
		return year;
	}
	public void setDay(int day) {
		this.day = day;
	}
	public void setHour(int hour) {
		this.hour = hour;
	}
	public void setMilliseconds(long milliseconds) {
		this.milliseconds = milliseconds;
	}
	public void setMinute(int minute) {
		this.minute = minute;
	}
	public void setMonth(int month) {
		this.month = month;
	}
	public void setMsecond(int msecond) {
		this.msecond = msecond;
	}
	public void setSecond(int second) {
		this.second = second;
	}
	public void setWday(int wday) {
		this.wday = wday;
	}
	public void setYear(int year) {
		this.year = year;
	}
}
