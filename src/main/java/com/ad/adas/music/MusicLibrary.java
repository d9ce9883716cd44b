/*
 * scan walks the Music folder, reads each audio file's tags and then publishes the whole list at
 * once. Other threads read the results through the volatile fields, and getSongs returns an empty
 * list until a scan finishes.
 */
package com.ad.adas.music;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The songs of the music folder, read by scan.
 */
public final class MusicLibrary {
	private static final List<String> AUDIO = Arrays.asList("mp3", "wav", "ogg", "m4a", "aac", "flac", "amr", "wma");

	private volatile List<Song> songs = Collections.emptyList();
	private volatile boolean loaded;

	/**
	 * Reads the Music folder of the volume ("external": the shared storage, else the app's own
	 * files) and its sub-folders; title, album, artist and length come from each file's tags.
	 */
	public void scan(Context context, String volume) {
		File root = "external".equals(volume) ? Environment.getExternalStorageDirectory() : context.getFilesDir();
		List<File> files = new ArrayList<File>();
		collect(new File(root, Environment.DIRECTORY_MUSIC), files);
		// Files are sorted by path, so ids follow path order and stay stable between scans of the
		// same files.
		Collections.sort(files);
		List<Song> found = new ArrayList<Song>();
		for (File f : files) {
			MediaMetadataRetriever retriever = new MediaMetadataRetriever();
			try {
				retriever.setDataSource(f.getPath());
				String title = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
				String length = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
				if (title == null) {
					// A file without a title tag takes its name without the extension; for
					// example, Road Trip.mp3 becomes Road Trip.
					title = f.getName().substring(0, f.getName().lastIndexOf('.'));
				}
				// Ids count only readable songs, starting at 1: if the second of three files
				// fails, the others get 1 and 2. Length is in milliseconds, or 0 when untagged.
				found.add(new Song(found.size() + 1, title,
						retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM),
						retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST),
						length == null ? 0 : Long.parseLong(length), f.getPath()));
			} catch (RuntimeException e) {
				// not a readable song
			} finally {
				try {
					retriever.release();
				} catch (Exception e) {
					// nothing to free
				}
			}
		}
		// songs is set before loaded, so a reader that sees loaded as true also sees the songs.
		songs = Collections.unmodifiableList(found);
		loaded = true;
	}

	private static void collect(File dir, List<File> out) {
		File[] list = dir.listFiles();
		// listFiles gives null for a missing or unreadable folder, and that folder adds nothing.
		if (list == null) {
			return;
		}
		for (File f : list) {
			String name = f.getName().toLowerCase();
			if (f.isDirectory()) {
				collect(f, out);
			} else if (name.contains(".") && AUDIO.contains(name.substring(name.lastIndexOf('.') + 1))) {
				out.add(f);
			}
		}
	}

	public boolean isLoaded() {
		return loaded;
	}

	public List<Song> getSongs() {
		return songs;
	}
}
