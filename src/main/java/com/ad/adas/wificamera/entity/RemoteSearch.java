/*
 * Search filter passed to CameraOperation.searchRecord and searchPicture. It holds the channels to
 * search, a start and stop time, a lock flag and a type mask. The accessors drop the bt, dw and st
 * prefixes of the field names. Everything starts at zero or null and is set through the setters.
 */
package com.ad.adas.wificamera.entity;

public class RemoteSearch {
	private int [] 	btRes;
	/**
	 * Stored apart from btChannel; nothing here keeps it equal to that array's length.
	 */
	private int		btChanNum;		//通道个数
	private int []	btChannel;		//每个通道号
	private RemoteTime  stStartTime;	//录像开始时间
	private RemoteTime	stStopTime;	//录像结束时间
	private int		btLockFlag;		//加锁标志; 0-未加锁; 1-已加锁
	private int		dwRecTypeMask;	//录像类型掩码
	public int getChanNum() {
		return btChanNum;
	}
	public int[] getChannel() {
		return btChannel;
	}
	public int getLockFlag() {
		return btLockFlag;
	}
	public int getRecTypeMask() {
		return dwRecTypeMask;
	}
	public int[] getRes() {
		return btRes;
	}
	public RemoteTime getStartTime() {
		return stStartTime;
	}
	public RemoteTime getStopTime() {
		return stStopTime;
	}
	public void setChanNum(int btChanNum) {
		this.btChanNum = btChanNum;
	}
	/**
	 * Stores the array reference as passed, so later changes to the caller's array show up here.
	 */
	public void setChannel(int[] btChannel) {
		this.btChannel = btChannel;
	}
	public void setLockFlag(int btLockFlag) {
		this.btLockFlag = btLockFlag;
	}
	/**
	 * Stored as given; no bits are checked here.
	 */
	public void setRecTypeMask(int dwRecTypeMask) {
		this.dwRecTypeMask = dwRecTypeMask;
	}
	public void setRes(int[] btRes) {
		this.btRes = btRes;
	}
	public void setStartTime(RemoteTime stStartTime) {
		this.stStartTime = stStartTime;
	}
	public void setStopTime(RemoteTime stStopTime) {
		this.stStopTime = stStopTime;
	}
}
