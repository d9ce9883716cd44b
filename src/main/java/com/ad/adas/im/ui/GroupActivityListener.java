package com.ad.adas.im.ui;

import com.ad.adas.im.listener.AccountListenerAdapter;
import com.ad.adas.im.login.RegisterInfoResponse;

/**
 * Account listener for GroupActivity; each message's register info is processed as it arrives, ending
 * the wait that the refresh began.
 */
final class GroupActivityListener extends AccountListenerAdapter {

	final GroupActivity activity;

	GroupActivityListener(GroupActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAccountInfo(RegisterInfoResponse registerInfoReport) {
		activity.getHandler().sendEmptyMessage(50102);
		registerInfoReport.getRegisterInfo().process();
	}

}
