/*
 * Finds a cover through the songs of MusicManager.library, reading each candidate file's embedded
 * picture with MediaMetadataRetriever.
 */
package com.ad.adas.music;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;

/**
 * A song's cover: the picture in its file, else one from another song of its album.
 */
public final class CoverLoader {

	/** Null when neither the song nor its album has a picture. */
	public static Bitmap loadArtwork(Context context, long songId, long albumId) {
		Bitmap art = null;
		// The loop does not stop on a match, so the last song with that id wins. A song without a
		// picture falls through to its album.
		for (Song song : MusicManager.library.getSongs()) {
			if (song.getId() == songId) {
				art = picture(song.getPath());
			}
		}
		for (Song song : MusicManager.library.getSongs()) {
			// The first song of the album, in library order, whose picture decodes is used; this
			// can read the requested song again.
			if (art == null && song.getAlbumId() == albumId) {
				art = picture(song.getPath());
			}
		}
		return art;
	}

	private static Bitmap picture(String path) {
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			retriever.setDataSource(path);
			byte[] data = retriever.getEmbeddedPicture();
			return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
		} catch (RuntimeException e) {
			return null;
		} finally {
			try {
				retriever.release();
			} catch (Exception e) {
				// nothing to free
			}
		}
	}

	public static Drawable toDrawable(Bitmap bitmap) {
		return new BitmapDrawable(bitmap);
	}
}
