/*
 * Mutable holder for one picture stored on the camera: its channel, picture type, lock flag, start
 * and stop times as RemoteTime, size and frame count. It matches RemoteRecord field for field,
 * except for the picture-type name and the extra ullFrameCount. Unlike RemoteRecord, it is not
 * Serializable. Every field starts at zero or null and changes only through its setter.
 */
package com.ad.adas.wificamera.entity;

public class RemotePicture {
    /**
     * The picture type numbers 0 to 3 match the record type numbers in RemoteRecord.
     */
    public static final int FHNPEN_PicType_All    = 0;    //所有类型
    public static final int FHNPEN_PicType_Manual = 1;    //手动抓图
    public static final int FHNPEN_PicType_Time   = 2;   //定时抓图
    public static final int FHNPEN_PicType_Alarm  = 3;    //报警抓图
	private int			btChannel;		//通道号
	private int		    btPicType;		//图片类型
	private int 		btLockFlag;	//加锁标志; 0-未加锁; 1-已加锁
	private int		    btRes;
	/**
	 * Despite the ull prefix, both times are RemoteTime objects, and they are null until set.
	 */
	private RemoteTime  ullStartTime;	//开始时间
	private RemoteTime	ullStopTime;	//结束时间
	private long 		ullDataSize;	//数据大小
	/**
	 * The frame count has no counterpart in RemoteRecord.
	 */
	private long 		ullFrameCount;

	public int getBtChannel() {
		return btChannel;
	}

	public int getBtLockFlag() {
		return btLockFlag;
	}
	
	public int getBtPicType() {
		return btPicType;
	}

	public int getBtRes() {
		return btRes;
	}

	public long getUllDataSize() {
		return ullDataSize;
	}

	public long getUllFrameCount() {
		return ullFrameCount;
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
 	
	public void setBtPicType(int btPicType) {
		this.btPicType = btPicType;
	}

	public void setBtRes(int btRes) {
		this.btRes = btRes;
	}

	public void setUllDataSize(long ullDataSize) {
		this.ullDataSize = ullDataSize;
	}

	public void setUllFrameCount(long ullFrameCount) {
		this.ullFrameCount = ullFrameCount;
	}

	public void setUllStartTime(RemoteTime ullStartTime) {
		this.ullStartTime = ullStartTime;
	}

	public void setUllStopTime(RemoteTime ullStopTime) {
		this.ullStopTime = ullStopTime;
	}
	
}
