package com.ad.adas.im.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.ad.adas.im.AccountManager;
import com.ad.adas.im.Connection;
import com.ad.adas.im.ConnectionListener;
import com.ad.adas.im.FriendManager;
import com.ad.adas.im.ImClient;

/**
 * Bound service that owns a single Connection and the account and friend managers built on it.
 * Activities reach them through ImServiceBinder.
 */
public class ImService extends Service {
	private IBinder binder = new ImServiceBinder(this);
	private Connection core;
	private ConnectionListener listener = new ImServiceListener(this);
	private AccountManager client;
	private FriendManager helper;
	private ActivityManager activityManager;

	public final AccountManager getClient() {
		return client;
	}

	public final FriendManager getHelper() {
		return helper;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Log.e("ImService", "onCreate() called!");
		activityManager = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
		// Guarded so the managers are built once and all share the same Connection.
		if (core == null) {
			this.core = new Connection();
			Log.e("ImService", "initConnect() called!");
			this.client = new AccountManager(core);
			this.helper = new FriendManager(core);
			this.core.addConnectionListener(listener);
			ImClient.getInstance().attach(core, client, helper);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent paramIntent, int paramInt1, int paramInt2) {
		// START_STICKY asks the system to recreate the service after it is killed.
		return START_STICKY;
	}
}
