/*
 * Java front end to a native camera library: most methods are JNI declarations that take a user ID
 * from login, and the Java wrappers treat a native return of 1 as success. autoLoginWifiCamera
 * resets the library, logs in only when no ID is held, and stores the ID in the shared static
 * WifiCameraFragment.userID. isRecording, checkRemoteSpace and recordStartCallback then read that
 * ID. Record start and stop events are kept in two atomic references. Playback times are forwarded
 * to playBackHandle when one is set.
 */
package com.ad.adas.wificamera;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;

import com.ad.adas.entity.Response;
import com.ad.adas.ui.fragment.WifiCameraFragment;
import com.ad.adas.wificamera.entity.RecordNotify;
import com.ad.adas.wificamera.entity.RemoteRecord;
import com.ad.adas.wificamera.entity.RemoteSDCardInfo;
import com.ad.adas.wificamera.entity.RemoteSearch;
import com.ad.adas.wificamera.entity.RemoteTime;
import com.ad.util.AppConfig;
import com.ad.util.FileUtils;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.libsdl.app.b_2;

public class CameraOperation {
	private static final String TAG = "CameraOperation";
	
	/**
	 * Null until assigned; while it is null, playBackCallback drops every time value it gets.
	 */
	public static Handler playBackHandle = null;
	/**
	 * Holds the latest RecordNotify passed to recordStartCallback. The type is raw, so readers
	 * must cast; AtomicReference lets another thread read it without locking.
	 */
	public static AtomicReference startRecordNotifyRef = new AtomicReference();
	/**
	 * Holds the latest RecordNotify passed to recordStopCallback, in the same way as the start
	 * reference.
	 */
	public static AtomicReference stopRecordNotifyRef = new AtomicReference();
	
    /**
     * Wraps tempTime, boxed to a Long, in a Message with what 1 and queues it, so the handler's
     * own thread handles it rather than the caller's thread.
     */
    public static void playBackCallback(long tempTime) {
    	if (null != playBackHandle) {
            Message msg = new Message();
            msg.what    = 1;
            msg.obj     = tempTime;
            playBackHandle.sendMessage(msg);
        }
    }
    
    public static void recordStartCallback(RecordNotify recordNotify) {
        Log.e(TAG, "recordStartCallback#" + String.format("ullStartTime=%d", recordNotify.getUllStartTime()));
        // The native library turns the raw start timestamp into calendar fields. A null result
        // skips the thumbnail shot, but the notify is still stored below.
        RemoteTime remoteTime = CameraOperation.timeConvert(WifiCameraFragment.userID, recordNotify.getUllStartTime());
        if (null != remoteTime) {
        	// The path is the video-thumbnail directory plus a name formatted from the converted
        	// time, so each start time gets its own file name.
        	String picThumbPath = AppConfig.getVideoThumbPath() + FileUtils.formatPhotoName(remoteTime);
            Log.e(TAG, "recordStartCallback#filePath=" + picThumbPath);
        	// Takes a live shot, not a playback shot, on channel 0 into that path; the return code
        	// is ignored.
        	CameraOperation.devShot(WifiCameraFragment.userID, 0, false, picThumbPath);
        }
        
        startRecordNotifyRef.set(recordNotify);
    }
    
    public static void recordStopCallback(RecordNotify recordNotify) {
        Log.e(TAG, "recordStopCallback#" + String.format("ullStartTime=%d", recordNotify.getUllStartTime()));
        
        stopRecordNotifyRef.set(recordNotify);
    }
    
    /**
     * None of the playback controls takes a user ID, unlike the calls below.
     */
    public static native int jumpPlayBack(long tempTime);
    public static native int playBackPause();
    public static native int playBackContinue();
    public static native int stopPlayBack();
    
	public static native int lockRecord(int userId, RemoteRecord remoteRecord);
	
	public static native int startDevRecord(int userId, int channel);
	public static native int stopDevRecord(int userId, int channel);
	public static native int getDevRecordState(int userId, int channel);
	/**
	 * Only a native state of exactly 1 counts as recording; 0, error codes and any other value
	 * give false. It always asks about channel 0 with the shared user ID.
	 */
	public static boolean isRecording() {
        if (1 == CameraOperation.getDevRecordState(WifiCameraFragment.userID, 0)) {
            return true;
        } else {
            return false;
        }
    }
	
	public static native int devShot(int userId, int btChannel, boolean isPlayback, String filePathName);
	
	public static native RemoteTime timeConvert(int userId, long timeStamp);
	public static native int setDevTimeConfig(int userId, int channel, RemoteTime remoteTime);
	/**
	 * Copies the phone's local clock, in the default time zone, to the device; it returns true
	 * only if the native call returns 1.
	 */
	public static boolean setCurrentTime2DevTime(int userId, int btChannel) {
        Calendar calendar = Calendar.getInstance();
        int tempYear    = calendar.get(Calendar.YEAR);
        // Calendar months run 0 to 11, so March arrives as 2 and is sent as 3.
        int tempMonth   = calendar.get(Calendar.MONTH) + 1;
        int tempDay     = calendar.get(Calendar.DAY_OF_MONTH);
        int tempHour    = calendar.get(Calendar.HOUR_OF_DAY);
        int tempMinute  = calendar.get(Calendar.MINUTE);
        int tempSecond  = calendar.get(Calendar.SECOND);
        // The weekday, msecond and milliseconds fields are all sent as 0.
        RemoteTime remoteTime = new RemoteTime(tempYear, tempMonth, tempDay, 0, tempHour, tempMinute, tempSecond, 0, 0L);
        
        if (1 == CameraOperation.setDevTimeConfig(userId, btChannel, remoteTime)) {
            return true;
        }
        return false;
    }

	public static native int getSDCardInfo(int userId, RemoteSDCardInfo remoteSDCardInfo);
	/**
	 * Code 1 comes with the card info when space is enough, and code 2 when free space is at or
	 * below MIN_FREE_SIZE. Every other state, and a failed query, gives code -1 with a message.
	 */
	public static Response checkRemoteSpace() {
    	Response response = new Response();
    	RemoteSDCardInfo remoteSDCardInfo = new RemoteSDCardInfo();
		int bRet = CameraOperation.getSDCardInfo(WifiCameraFragment.userID, remoteSDCardInfo);
		if (1 == bRet) {
			if (RemoteSDCardInfo.FHNPEN_SDCardState_NORMAL == remoteSDCardInfo.getBtState()) {
				// Example: a total of 100 MB with 96 MB used leaves 4 MB, which is below the floor
				// of 5242880 bytes, so the code is 2.
				long freeSpace = remoteSDCardInfo.getUllTotalSize() - remoteSDCardInfo.getUllUsedSize();
				// The test is strictly greater, so exactly MIN_FREE_SIZE free counts as too
				// little.
				if (freeSpace > RemoteSDCardInfo.MIN_FREE_SIZE) {
			 		response.setCode(1);
			 		response.setData(remoteSDCardInfo);
				} else {
					response.setCode(2);
			  		response.setMessage("Wifi摄像头存储空间不足！");
				}
			} else if (RemoteSDCardInfo.FHNPEN_SDCardState_FORMATING == remoteSDCardInfo.getBtState()) {
				response.setCode(-1);
		  		response.setMessage("Wifi摄像头存储卡正在格式化！！");
			} else if (remoteSDCardInfo.getBtState() == RemoteSDCardInfo.FHNPEN_SDCardState_FOUND) {
				response.setCode(-1);
		  		response.setMessage("Wifi摄像头存储卡末加载！");
			} else if (RemoteSDCardInfo.FHNPEN_SDCardState_LOADED == remoteSDCardInfo.getBtState()) {
				response.setCode(-1);
		  		response.setMessage("Wifi摄像头存储卡状态异常！");
			} else {
				response.setCode(-1);
		  		response.setMessage("Wifi摄像头无存储卡！");
			}
		} else {
			response.setCode(-1);
	  		response.setMessage("获取Wifi摄像头存储空间失败！");
		}
    	
    	return response;
    }
	
    public static native int deleteRecords(int userId, int btChannel, List remoteRecordList);
	
	/**
	 * searchNextRecord takes a search handle and one RemoteRecord per call, while
	 * closeSearchRecord takes only the user ID.
	 */
	public static native int searchRecord(int userId, RemoteSearch remoteSearch);
	public static native int searchNextRecord(int userId, int searchHandle, RemoteRecord remoteRecord);
	public static native int closeSearchRecord(int userId);
	
	public static native int searchPicture(int userId, RemoteSearch remoteSearch);
	/**
	 * Pictures come back in RemoteRecord objects, not in RemotePicture.
	 */
	public static native int searchNextPicture(int userId, int searchHandle, RemoteRecord remotePicture);
	public static native int closeSearchPicture(int userId);
	
	/**
	 * The listener is handed to native code, which can report through its single onRecDownload
	 * method; picture downloads use the same listener type.
	 */
	public static native int createRecDownload(int userId, RemoteRecord remoteRecord, String szServFile, OnDownloadListener downloadListener);
	public static native int destoryRecDownload(int userId);
    
	public static native int createPicDownload(int userId, RemoteRecord remoteRecord, String szServFile, OnDownloadListener downloadListener);
	public static native int destoryPicDownload(int userId);

    /**
     * Returns true at once, doing nothing, when a user ID is already held. Otherwise it returns
     * false only when the stored login info is empty or the login fails.
     */
    public static boolean autoLoginWifiCamera(Context context) {
		boolean result = true;
        if (0 == WifiCameraFragment.userID) {
        	b_2 wifiConfig = new b_2(context);
        	// Cleanup, init and notify registration run in this order before every login attempt.
        	WifiCameraFragment.apiCleanup();
            WifiCameraFragment.apiInit();
            WifiCameraFragment.registerDevNotifyFun();
            
            String ssid = wifiConfig.a();
    		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		    // When wifiConfig.a() gives a non-null value, that value and the fixed addresses go to
		    // b_2.a; a null value skips this step.
		    if (null != ssid) {
		    	b_2.a(ssid, "172.16.10.2", "250.250.250.0", "250.250.250.0");
		    }
		    String ip = "172.16.10.1";
		    // The camera's login is a setting; its default is the camera's factory account.
		    String account = prefs.getString("pref_key_wificamera_account", "admin");
		    String password = prefs.getString("pref_key_wificamera_password", "admin");
		    String port = "8888";
		    // ip and port are constants, so only an empty stored account or password can fail this
		    // check.
		    if ("".equals(ip) || "".equals(account) || "".equals(password) || "".equals(port)) {
		    	android.util.Log.e(TAG, "no wifi camera login info");
		    	result = false;
		    } else {
		    	// A result of 0 counts as failure and leaves userID at 0, so the next call repeats
		    	// the whole sequence.
		    	WifiCameraFragment.userID = WifiCameraFragment.login(ip, Integer.parseInt(port), account, password);
				if (0 != WifiCameraFragment.userID) {
					// The encode-setting result is only logged, and the login still counts as a
					// success if it fails.
					int bRet = WifiCameraFragment.setEncodeVideo(WifiCameraFragment.userID);
					if (1 == bRet) {
						android.util.Log.e(TAG, "setEncodeVideo() success");
					}
					
					// Sets the device clock on channel 0; its result is not checked.
					CameraOperation.setCurrentTime2DevTime(WifiCameraFragment.userID, 0);
					android.util.Log.e(TAG, "wifi camera login success");
				} else {
					android.util.Log.e(TAG, "wifi camera login failed");
					result = false;
				}
		    }
		}
        
        return result;
	}
}
