package com.ad.adas.im.ui;

final class GroupRefreshCallback implements GroupCallback {

	final GroupActivity activity;

	GroupRefreshCallback(GroupActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAction() {
		try {
			// Shows the progress dialog and arms its 50 s timeout before asking for the account.
			activity.getHandler().sendEmptyMessage(50101);
			activity.getAccountManager().requestAccount();
		} catch (Exception e) {
			activity.showError(e);
			e.printStackTrace();
		}
	}
}
