package com.ad.adas.im.friends;

import android.graphics.drawable.Drawable;

import com.ad.adas.ui.widget.SlideView;

/**
 * Row model for the friend list. Besides its own data, it holds the SlideView that last displayed
 * it, which FriendListAdapter sets and closes on each bind.
 */
public final class FriendItem {
	
	private Long id;
	private String name;
	private Drawable avatar;
	private int status;
	/**
	 * Reassigned on every getView, so it points at whichever recycled view last showed this item.
	 */
	public SlideView view;
	
	private String signature;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public Drawable getAvatar() {
		return avatar;
	}

	public void setAvatar(Drawable avatar) {
		this.avatar = avatar;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
