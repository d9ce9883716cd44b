/*
 * Plain holder for a record start or stop event. CameraOperation's callbacks read ullStartTime
 * from it, convert that with timeConvert, and keep the latest instance in an atomic reference. Its
 * times are raw long timestamps, unlike RemoteRecord, which holds RemoteTime objects.
 */
package com.ad.adas.wificamera.entity;

public class RecordNotify {
    /**
     * These type numbers are the same as the FHNPEN_RecType_ values in RemoteRecord.
     */
    public static final int FHNPEN_RecType_All    = 0;    //所有类型
    public static final int FHNPEN_RecType_Manual = 1;    //手动录像
    public static final int FHNPEN_RecType_Time   = 2;    //定时录像
    public static final int FHNPEN_RecType_Alarm  = 3;    //报警录像

    private int     btRecType;  //录像类型
    private int     btLockFlag; //加锁标志; 0-未加锁; 1-已加锁
    private int     btRes;
    /**
     * Raw timestamp that recordStartCallback hands to timeConvert to build the thumbnail name.
     */
    private long      ullStartTime;   //录像开始时间
    private long      ullStopTime;    //录像结束时间
    private long      ullDataSize;    //数据大小
    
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
	public long getUllStartTime() {
		return ullStartTime;
	}
	public long getUllStopTime() {
		return ullStopTime;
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
	public void setUllStartTime(long ullStartTime) {
		this.ullStartTime = ullStartTime;
	}
	public void setUllStopTime(long ullStopTime) {
		this.ullStopTime = ullStopTime;
	}
    
}
