/*
 * Screen that binds BleService while started and registers replyMessenger so the service's
 * messages reach handler. It forwards scan requests and device choices to the service as messages,
 * and tracks service state through setState. It hosts SensorPanelFragment and owns a static
 * SoundPool alarm that SensorInfoView starts and stops through playSound and stopSound. Binding
 * happens in onStart and unbinding in onStop, so the service link exists only between them.
 */
package com.ad.adas.ble;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Toast;

import com.ad.adas.ble.protocol.TpmsProtocolHelper;
import com.ad.adas.R;

public class BleActivity extends Activity implements DeviceListListener {

	/**
	 * Also read by BleService, to switch its scan log lines on or off.
	 */
	public static boolean debugLogging = true;

	/**
	 * Request code of the enable-Bluetooth prompt started from setState; onActivityResult matches
	 * on it.
	 */
	private final int requestCode = 1;

	/**
	 * Null while unbound or after a failed registration or send; requestStatus and
	 * unregisterFromService use it to reach BleService.
	 */
	Messenger serviceMessenger = null;
	private Intent serviceIntent;
	BleState state = BleState.UNKNOWN;
	/**
	 * Created by the first showProgressDialog call and reused for every later message.
	 */
	ProgressDialog progressDialog = null;

	/**
	 * Static so the static playSound and stopSound can reach it; onDestroy releases it and sets it
	 * to null, after which both skip the pool.
	 */
	private static SoundPool soundPool;
	private static int soundId;
	/**
	 * Stream of the latest play call; stopSound stops only this one.
	 */
	private static int streamId;
	/**
	 * Set by SoundLoadListener; until then playSound only records the wish.
	 */
	static boolean soundLoaded = false;
	/** An alarm is on; one that came before the sound was loaded starts when the load completes. */
	static boolean soundWanted = false;

	private DeviceListFragment deviceListFragment = DeviceListFragment.newInstance();
	SensorPanelFragment fragment = SensorPanelFragment.newInstance();

	private ServiceConnection serviceConnection = new BleServiceConnection(this);
	Runnable pairingTimeoutTask = new PairingTimeoutTask(this);

	Runnable lostConnectionTask = new LostConnectionTask(this);

	Runnable resetTimeoutTask = new ResetTimeoutTask(this);
	Runnable pressureTimeoutTask = new PressureTimeoutTask(this);
	Runnable removalTimeoutTask = new RemovalTimeoutTask(this);
	Handler handler = new BleActivityHandler(this);
	/**
	 * Sent as replyTo on register and unregister, so service messages are handled by handler.
	 */
	final Messenger replyMessenger = new Messenger(handler);

	void showToast(int messageId) {
		Toast.makeText(this, getString(messageId), Toast.LENGTH_LONG).show();
	}

	/**
	 * Reuses the one dialog; cancelling it posts a message with code cancelWhat to handler, so
	 * each caller decides what a cancel means.
	 */
	void showProgressDialog(int messageId, int cancelWhat) {
		if (progressDialog == null) {
			progressDialog = new BleProgressDialog(this, this);
		}
		progressDialog.setMessage(getString(messageId));
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(true);
		progressDialog.setCancelMessage(Message.obtain(handler, cancelWhat));
		progressDialog.show();
	}

	void hideProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	/**
	 * Drops the registration but keeps the binding, unlike onStop which also unbinds.
	 */
	void handleLostConnection() {
		unregisterFromService(false);
	}

	void setState(BleState newState) {
		// Read before the assignment, since the old state is gone after it.
		boolean wasConnected = state == BleState.CONNECTED;
		state = newState;
		switch (state) {
		case IDLE:
			if (wasConnected) {
				getFragmentManager().beginTransaction();
			}
			break;
		case BLUETOOTH_OFF:
			// The user's answer returns in onActivityResult under requestCode.
			startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), requestCode);
			break;
		case CONNECTED:
			showToast(R.string.tpms_data_connected);
			// On connecting, sensor controls are enabled and the protocol helper sends its query
			// to the device.
			TpmsProtocolHelper helper = TpmsProtocolHelper.getInstance();
			fragment.setSensorsEnabled(true);
			helper.sendQuery();
			break;
		default:
			break;
		}
	}

	/**
	 * Does nothing, not even unbinding, when serviceMessenger is null. A failed send clears
	 * serviceMessenger; a successful one leaves it set.
	 */
	void unregisterFromService(boolean mayUnbind) {
		if (serviceMessenger != null) {
			try {
				Message msg = Message.obtain(null, BleService.MSG_UNREGISTER_CLIENT);
				if (msg != null) {
					msg.replyTo = replyMessenger;
					serviceMessenger.send(msg);
				}
			} catch (Exception e) {
				Log.w("BluetoothLE", "Error unregistering with BleService", e);
				serviceMessenger = null;
			} finally {
				// In finally, so unbinding happens even when the send throws.
				if (mayUnbind) {
					unbindService(serviceConnection);
				}
			}
		}
	}

	/**
	 * soundWanted is set first so an alarm raised before loading finishes is started by
	 * SoundLoadListener. Loop -1 repeats until stopSound; left volume 1.0, right 0.5.
	 */
	public static void playSound() {
		soundWanted = true;
		if (soundPool != null && soundLoaded) {
			streamId = soundPool.play(soundId, 1.0f, 0.5f, 1, -1, 1.0f);
		}
	}

	public static void stopSound() {
		// Clears the wish even with no pool, so a later load completion won't start the sound.
		soundWanted = false;
		if (soundPool != null) {
			soundPool.stop(streamId);
		}
	}

	/**
	 * Asks for status only while not connected; a RemoteException means the service is gone, so
	 * the binding is dropped and serviceMessenger cleared.
	 */
	private void requestStatus() {
		if (state != BleState.CONNECTED) {
			Message msg = Message.obtain(null, BleService.MSG_REQUEST_STATUS);
			if (msg != null) {
				try {
					serviceMessenger.send(msg);
				} catch (RemoteException e) {
					Log.w("BluetoothLE", "Lost connection to service", e);
					unbindService(serviceConnection);
					serviceMessenger = null;
				}
			}
		}
	}

	@Override
	public final void onScanRequested() {
		if (serviceMessenger != null) {
			requestStatus();
		}
	}

	@Override
	public final void onDeviceSelected(String address) {
		Message msg = Message.obtain(null, BleService.MSG_CONNECT_DEVICE);
		if (msg != null) {
			msg.obj = address;
			try {
				serviceMessenger.send(msg);
			} catch (RemoteException e) {
				Log.w("BluetoothLE", "Lost connection to service", e);
				unbindService(serviceConnection);
				serviceMessenger = null;
			}
		}
	}

	@Override
	protected void onActivityResult(int request, int result, Intent data) {
		if (request == requestCode) {
			// Bluetooth now on: ask the service for status again; a refusal closes the activity.
			if (result == Activity.RESULT_OK) {
				requestStatus();
			} else {
				finish();
			}
		} else {
			super.onActivityResult(request, result, data);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_ble);

		// JELLY_BEAN_MR2 is API 18. finish() does not end onCreate, so later lines still run; the
		// SDK check below keeps older devices from setting up serviceIntent and the fragment.
		if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
				|| (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2)) {
			Toast.makeText(this, R.string.ble_not_supported, Toast.LENGTH_SHORT).show();
			finish();
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			serviceIntent = new Intent(this, BleService.class);
			FragmentManager mgr = getFragmentManager();
			FragmentTransaction fts = mgr.beginTransaction();
			fts.add(R.id.mainview, fragment);
			fts.commit();
		}

		// At most one stream; the load is asynchronous and SoundLoadListener reports when it is
		// done.
		soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
		soundId = soundPool.load(this, R.raw.warning, 1);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public void onDestroy() {
		// Stop before release, then null the pool so later static calls skip it.
		if (soundPool != null) {
			stopSound();
			soundPool.release();
			soundPool = null;
		}
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		// Silences the alarm whenever the activity leaves the foreground.
		stopSound();
		super.onPause();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// BIND_AUTO_CREATE creates the service if needed; registration follows in
		// BleServiceConnection.onServiceConnected.
		bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
	}

	@Override
	protected void onStop() {
		unregisterFromService(true);
		super.onStop();
	}
}
