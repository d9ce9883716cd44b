/*
 * Immutable song record from the library scan; getPath is package-private, so only the music
 * package reads the file path.
 */
package com.ad.adas.music;

/**
 * A song found by the library scan; the id is its place in the scan, the album id is shared by the
 * songs of one album.
 */
public final class Song {
	private final long id;
	private final long albumId;
	private final String title;
	private final String album;
	private final String artist;
	private final long duration;
	private final String path;

	Song(long id, String title, String album, String artist, long duration, String path) {
		this.id = id;
		// The album id is the album name's hash code, so songs with equal album names share it,
		// and a null album gives 0.
		this.albumId = album == null ? 0 : album.hashCode();
		this.title = title;
		this.album = album;
		this.artist = artist;
		this.duration = duration;
		this.path = path;
	}

	public long getId() {
		return id;
	}

	public long getAlbumId() {
		return albumId;
	}

	public String getTitle() {
		return title;
	}

	public String getAlbum() {
		return album;
	}

	public String getArtist() {
		return artist;
	}

	/** In milliseconds. */
	public long getDuration() {
		// SongAdapter divides this by 1000 to show minutes and seconds.
		return duration;
	}

	String getPath() {
		return path;
	}
}
