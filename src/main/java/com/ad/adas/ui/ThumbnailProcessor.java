/*
 * Bitmap preprocessor for RecordCoverAdapter's image options. It shrinks each decoded bitmap with
 * ThumbnailUtils.extractThumbnail and falls back to the original bitmap when that returns null.
 */
package com.ad.adas.ui;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.process.BitmapProcessor;
import com.nostra13.universalimageloader.utils.ThumbnailUtils;

final class ThumbnailProcessor implements BitmapProcessor {
final RecordCoverAdapter owner;
	ThumbnailProcessor(final RecordCoverAdapter owner) {
		this.owner = owner;
	}
	@Override
	public Bitmap process(Bitmap bitmap) {
		Bitmap thumb = ThumbnailUtils.extractThumbnail(bitmap);
		return thumb != null ? thumb : bitmap;
	}
}
