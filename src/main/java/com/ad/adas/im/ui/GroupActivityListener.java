package com.ad.adas.im.ui;

import com.ad.adas.im.listener.ChatListenerAdapter;
import com.ad.adas.im.login.RegisterInfoResponse;

/**
 * Account listener for GroupActivity; each message's register info is processed as it arrives, ending
 * the wait that the refresh began.
 */
final class GroupActivityListener extends ChatListenerAdapter {

	final GroupActivity activity;

	GroupActivityListener(GroupActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onChatMessage(RegisterInfoResponse registerInfoReport) {
		activity.getHandler().sendEmptyMessage(50102);
		registerInfoReport.getRegisterInfo().process();
	}

}
