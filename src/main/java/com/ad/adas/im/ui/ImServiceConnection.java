package com.ad.adas.im.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.ad.adas.im.service.ImServiceBinder;

final class ImServiceConnection implements ServiceConnection {

	final ImBaseActivity activity;

	ImServiceConnection(ImBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onServiceConnected(ComponentName name, IBinder service) {
		// Cast to ImServiceBinder, the binder ImService.onBind returns.
		activity.imService = ((ImServiceBinder) service).getService();
		activity.accountManager = activity.imService.getAccountManager();
		activity.friendManager = activity.imService.getFriendManager();
		// Attached here because accountManager was still null during onStart.
		activity.attachListeners();
	}

	@Override
	public final void onServiceDisconnected(ComponentName name) {
		// Only imService is cleared; accountManager and friendManager keep their references.
		activity.imService = null;
	}
}
