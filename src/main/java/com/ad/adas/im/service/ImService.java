/*
 * Runs the IM connection as a sticky, bindable service. onCreate makes one Connection, builds an
 * AccountManager and a FriendManager on it, registers the service's connection listener, and hands
 * all three to the ImClient singleton. Bound screens reach this service through ImServiceBinder
 * and read the managers through the getters, so they and ImClient share the same instances.
 */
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

public class ImService extends Service {
	private IBinder binder = new ImServiceBinder(this);
	private Connection connection;
	private ConnectionListener listener = new ImServiceListener(this);
	private AccountManager accountManager;
	private FriendManager friendManager;
	private ActivityManager activityManager;

	public final AccountManager getAccountManager() {
		return accountManager;
	}

	public final FriendManager getFriendManager() {
		return friendManager;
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
		// Setup runs only while no connection exists, so a repeated onCreate on the same instance
		// keeps the existing managers.
		if (connection == null) {
			this.connection = new Connection();
			Log.e("ImService", "initConnect() called!");
			this.accountManager = new AccountManager(connection);
			this.friendManager = new FriendManager(connection);
			this.connection.addConnectionListener(listener);
			ImClient.getInstance().attach(connection, accountManager, friendManager);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// START_STICKY asks the system to recreate the service after it has been killed.
		return START_STICKY;
	}
}
