/*
 * Links BleActivity to BleService: on binding it wraps the binder in a Messenger and registers the
 * activity as a client. On failure or disconnect it sets serviceMessenger to null, which the
 * activity's methods treat as unbound.
 */
package com.ad.adas.ble;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;

final class BleServiceConnection implements ServiceConnection {
	final BleActivity activity;

	BleServiceConnection(final BleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onServiceConnected(ComponentName componentname, IBinder service) {
		// replyTo tells the service where to send state changes.
		activity.serviceMessenger = new Messenger(service);
		try {
			Message msg = Message.obtain(null, BleService.MSG_REGISTER_CLIENT);
			if (msg != null) {
				msg.replyTo = activity.replyMessenger;
				activity.serviceMessenger.send(msg);
			} else {
				// No message means no registration, so the activity counts as unbound.
				activity.serviceMessenger = null;
			}
		} catch (Exception e) {
			Log.w("BluetoothLE", "Error connecting to BleService", e);
			activity.serviceMessenger = null;
		}
	}

	@Override
	public final void onServiceDisconnected(ComponentName componentname) {
		activity.serviceMessenger = null;
	}
}
