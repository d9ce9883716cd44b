/*
 * Base for the IM screens. It binds to ImService when created, holds the account and friend
 * managers that ImServiceConnection copies from the service, and builds a non-cancelable waiting
 * dialog that ImHandler shows and hides. Subclasses add and remove their account listeners in
 * attachListeners and detachListeners, which run on onStart and onStop and again once the service
 * connects. showError closes the dialog and maps known network exceptions to toasts.
 */
package com.ad.adas.im.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import com.ad.adas.R;
import com.ad.adas.im.AccountManager;
import com.ad.adas.im.FriendManager;
import com.ad.adas.im.InvalidRequestException;
import com.ad.adas.im.NotConnectedException;
import com.ad.adas.im.service.ImService;
import com.ad.util.ToastUtils;

import java.io.IOException;
import java.net.UnknownHostException;

public abstract class ImBaseActivity extends FragmentActivity {

	private Handler handler;
	/**
	 * Package-private so that ImHandler can show and dismiss the dialog.
	 */
	Dialog progressDialog;
	AccountManager accountManager;
	FriendManager friendManager;
	ImService imService;
	protected ServiceConnection serviceConnection = new ImServiceConnection(this);

	public ImBaseActivity() {
		// A no-argument Handler uses the looper of the thread that builds it; for an activity that
		// is the main thread, so messages are handled where views may be touched.
		this.handler = new ImHandler(this);
	}

	public final void showError(Exception exception) {
		// The dialog is closed before anything else, even for a null exception, so a failed
		// request always ends the wait.
		handler.sendEmptyMessage(50102);
		if (exception != null) {
			// UnknownHostException is a kind of IOException, so it is tested before the
			// IOException branch. Exception types not listed here close the dialog without showing
			// a toast.
			if ((exception instanceof UnknownHostException)) {
				ToastUtils.showToast(this, R.string.error_unknowhost);
			} else if ((exception instanceof NotConnectedException)) {
				ToastUtils.showToast(this, R.string.error_notconnected);
			} else if ((exception instanceof InvalidRequestException)) {
				ToastUtils.showToast(this, R.string.error_buildpacket);
			} else if ((exception instanceof UnknownHostException)) {
				ToastUtils.showToast(this, R.string.error_unknowhost);
			} else if ((exception instanceof IOException)) {
				ToastUtils.showToast(this, R.string.error_io);
			}
		}
	}

	protected abstract void attachListeners();

	protected abstract void detachListeners();

	protected final AccountManager getAccountManager() {
		return accountManager;
	}

	public final FriendManager getFriendManager() {
		return friendManager;
	}

	public final Handler getHandler() {
		return handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binding is asynchronous, so the managers stay null until onServiceConnected runs.
		// BIND_AUTO_CREATE starts the service if it is not already running.
		bindService(new Intent(getApplicationContext(), ImService.class), serviceConnection, Context.BIND_AUTO_CREATE
				+ Context.BIND_DEBUG_UNBIND);
		Dialog dialog = new Dialog(this, R.style.Dialog);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.im_layout_dialog);
		LayoutParams layoutParams = dialog.getWindow().getAttributes();
		// The width is 60% of the screen width, truncated to an int; for example, a 1080 px screen
		// gives 648 px.
		layoutParams.width = ((int) (0.6D * getResources().getDisplayMetrics().widthPixels));
		((TextView) dialog.findViewById(R.id.loading_text)).setText(R.string.waiting_dialog_loading);
		progressDialog = dialog;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		attachListeners();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// A showing dialog is dismissed before the screen stops, and the listeners are then
		// detached so no account callbacks reach a stopped screen.
		if ((progressDialog != null) && (progressDialog.isShowing())) {
			progressDialog.dismiss();
		}
		detachListeners();
	}

	@Override
	protected void onDestroy() {
		// The binding made in onCreate ends with the screen; the service ends with its last screen.
		unbindService(serviceConnection);
		super.onDestroy();
	}
}
