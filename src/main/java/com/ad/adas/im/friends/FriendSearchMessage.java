package com.ad.adas.im.friends;

import com.ad.adas.im.packet.ImRequest;

/**
 * Request of type 86 that carries paging fields; resetOffset and resetPageSize set the offset to 0
 * and the page size to 10.
 */
public final class FriendSearchMessage extends ImRequest {
	private int offset;
	private int limit;
	private int pageSize;

	@Override
	public final int getType() {
		return 86;
	}

	public final void setLimit(int limit) {
		this.limit = limit;
	}

	public final void resetOffset() {
		this.offset = 0;
	}

	public final void resetPageSize() {
		this.pageSize = 10;
	}
}
