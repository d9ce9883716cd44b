/*
 * Mutable description of one video file on the camera. CameraOperation passes it to lockRecord, to
 * searchNextRecord and searchNextPicture, and to both create-download calls. It can go through
 * Java serialization because RemoteTime, which it holds for its start and stop times, is
 * Serializable too.
 */
package com.ad.adas.wificamera.entity;

import java.io.Serializable;

public class RemoteRecord implements Serializable
{
	/**
	 * Because the ID is fixed, field changes are not caught by the ID check when older serialized
	 * data is read.
	 */
	private static final long serialVersionUID = 1L;
	
	public static final int FHNPEN_RecType_All    = 0;    //所有类型
    public static final int FHNPEN_RecType_Manual = 1;    //手动录像
    public static final int FHNPEN_RecType_Time   = 2;    //定时录像
    public static final int FHNPEN_RecType_Alarm  = 3;    //报警录像
	
	private int			btChannel;		//通道号
	private int		    btRecType;		//录像类型
	private int 		btLockFlag;	//加锁标志; 0-未加锁; 1-已加锁
	private int		    btRes;
	/**
	 * These are RemoteTime objects, null until set; serialization writes them along with the
	 * record.
	 */
	private RemoteTime  ullStartTime;	//录像开始时间
	private RemoteTime	ullStopTime;	//录像结束时间
	private long 		ullDataSize;	//数据大小

	public int getBtChannel() {
		return btChannel;
	}

	public int getBtLockFlag() {
		return btLockFlag;
	}
	
	public int getBtRecType() {
		return btRecType;
	}

	public int getBtRes() {
		return btRes;
	}

	public long getUllDataSize() {
		return ullDataSize;
	}

	public RemoteTime getUllStartTime() {
		return ullStartTime;
	}

	public RemoteTime getUllStopTime() {
		return ullStopTime;
	}
	
	public void setBtChannel(int btChannel) {
		this.btChannel = btChannel;
	}

	public void setBtLockFlag(int btLockFlag) {
		this.btLockFlag = btLockFlag;
	}
 	
	public void setBtRecType(int btRecType) {
		this.btRecType = btRecType;
	}

	public void setBtRes(int btRes) {
		this.btRes = btRes;
	}

	public void setUllDataSize(long ullDataSize) {
		this.ullDataSize = ullDataSize;
	}

	public void setUllStartTime(RemoteTime ullStartTime) {
		this.ullStartTime = ullStartTime;
	}

	public void setUllStopTime(RemoteTime ullStopTime) {
		this.ullStopTime = ullStopTime;
	}
}
