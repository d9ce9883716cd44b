/*
 * Handles taps in the avatar menu popup that FriendsListFragment opens. The camera item starts an
 * image capture under request code 1 and any other view starts an image picker under request code
 * 0, the same codes PersonalInfoActivityIphone uses. Both are started through the fragment, so the
 * result goes back to it.
 */
package com.ad.adas.im.friends;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;

import com.ad.adas.R;

import java.io.File;

final class FriendsListClickListener implements OnClickListener {
	final FriendsListFragment fragment;

	FriendsListClickListener(FriendsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		int id = v.getId();
		if (id == R.id.share_item_picture) {
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
			String state = Environment.getExternalStorageState();
			boolean mExternalStorageAvailable = false;
			if (state.equals(Environment.MEDIA_MOUNTED)) {
				mExternalStorageAvailable = true;
			}
			if (mExternalStorageAvailable) {
				intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "faceImage.jpg")));
			}
			this.fragment.startActivityForResult(intent, 1);
		} else {
			Intent intent = new Intent();
			intent.setType("image/*");
			intent.setAction("android.intent.action.GET_CONTENT");
			this.fragment.startActivityForResult(intent, 0);
		}
	}

}
