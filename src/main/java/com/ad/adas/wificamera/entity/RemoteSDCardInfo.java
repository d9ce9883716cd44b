package com.ad.adas.wificamera.entity;

/**
 * The camera's SD card: its state (one of the FHNPEN_SDCardState_ values) and its sizes.
 */
public class RemoteSDCardInfo {
	public static final int FHNPEN_SDCardState_FOUND    = 0;    //发现存储卡
	public static final int FHNPEN_SDCardState_LOADED	= 1;    //加载存储卡
	public static final int FHNPEN_SDCardState_NORMAL	= 2;    //正常状态
	public static final int FHNPEN_SDCardState_FORMATING = 3;   //正在格式化
	/**
	 * 5 * 1024 * 1024 = 5,242,880, in the same unit as the card sizes. Free space is total minus
	 * used.
	 */
	public static final long MIN_FREE_SIZE = 5 * 1024 * 1024;   //最小剩余容量
	
	private int [] 	btRes;
	private int		btState;		//存储卡状态
	private long 	ullTotalSize;	//存储卡总数据容量
	private long	ullUsedSize;	//存储卡已使用的数据容量

	public int [] getBtRes() {
		return btRes;
	}

	public int getBtState() {
		return btState;
	}

	public long getUllTotalSize() {
		return ullTotalSize;
	}

	public long getUllUsedSize() {
		return ullUsedSize;
	}
	
	public void setBtRes(int [] btRes) {
		this.btRes = btRes;
	}

	public void setBtState(int btState) {
		this.btState = btState;
	}

	public void setUllTotalSize(long ullTotalSize) {
		this.ullTotalSize = ullTotalSize;
	}

	public void setUllUsedSize(long ullUsedSize) {
		this.ullUsedSize = ullUsedSize;
	}
}
