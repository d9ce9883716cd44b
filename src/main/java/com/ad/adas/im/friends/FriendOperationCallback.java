package com.ad.adas.im.friends;

import com.ad.adas.im.packet.RequestCallback;

/**
 * Callback for add-friend requests. On completion it posts message 50102 to the activity's
 * handler, which it reaches through its dispatcher.
 */
final class FriendOperationCallback implements RequestCallback {

	final FriendActionDispatcher dispatcher;

	FriendOperationCallback(FriendActionDispatcher dispatcher) {
		this.dispatcher = dispatcher;
	}

	@Override
	public final void onComplete() {
		dispatcher.activity.getHandler().sendEmptyMessage(50102);
	}
}
