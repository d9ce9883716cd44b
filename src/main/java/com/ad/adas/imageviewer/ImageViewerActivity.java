/*
 * A title-less viewer for one entry of LogUtil's picture list. The title text comes from the
 * entry's getUser, and the bitmap is decoded from the file path in getPassword.
 */
package com.ad.adas.imageviewer;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.ad.adas.R;
import com.ad.adas.entity.AccountInfo;
import com.ad.data.LogUtil;

import java.util.List;

/**
 * Shows the picture at extra "pos" of the records screen's picture list.
 */
public class ImageViewerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.image_viewer);
		List<AccountInfo> pictures = LogUtil.getInstance().getPictures(this);
		int pos = getIntent().getIntExtra("pos", 0);
		// A missing extra means 0, and an index outside the list leaves both views as the layout
		// set them. decodeFile gives null for an unreadable file, which leaves the image empty.
		if (pos >= 0 && pos < pictures.size()) {
			AccountInfo picture = pictures.get(pos);
			((TextView) findViewById(R.id.title)).setText(picture.getUser());
			((ImageView) findViewById(R.id.image)).setImageBitmap(BitmapFactory.decodeFile(picture.getPassword()));
		}
	}
}
