/*
 * Adapts a raw list of Song objects for a list view. Each row is filled from its song and tagged
 * with it. The adapter is also the click listener, so a tap reads the tag and passes that Song to
 * the SongSelectedListener. The highlight follows selectedId, compared with each song's id.
 */
package com.ad.adas.music;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ad.adas.R;
import com.ad.adas.ui.player.SongSelectedListener;

import java.util.List;

/**
 * The playlist rows (title, artist, length); the selected song is highlighted and a tapped row goes
 * to the listener.
 */
public final class SongAdapter extends BaseAdapter implements View.OnClickListener {
	private final Context context;
	private final List songs;
	private SongSelectedListener listener;
	/**
	 * -1 highlights no row as long as no song has that id.
	 */
	private long selectedId = -1;

	public SongAdapter(Context context, List songs) {
		this.context = context;
		this.songs = songs;
	}

	public void setOnSongSelectedListener(SongSelectedListener listener) {
		this.listener = listener;
	}

	/**
	 * Only stores the id; rows change when getView runs again, for example after
	 * notifyDataSetChanged.
	 */
	public void setSelectedId(long id) {
		selectedId = id;
	}

	@Override
	public int getCount() {
		return songs.size();
	}

	@Override
	public Object getItem(int position) {
		return songs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return ((Song) songs.get(position)).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView : View.inflate(context, R.layout.adapter_music, null);
		Song song = (Song) songs.get(position);
		// A duration of 245000 ms gives 245 s, shown as "04:05".
		long seconds = song.getDuration() / 1000;
		((TextView) row.findViewById(R.id.title)).setText(song.getTitle());
		((TextView) row.findViewById(R.id.artist)).setText(song.getArtist());
		((TextView) row.findViewById(R.id.duration)).setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
		// The background is set for every row, so a recycled row that was highlighted loses the
		// highlight when bound to another song.
		row.setBackgroundColor(song.getId() == selectedId ? 0x6633B5E5 : Color.TRANSPARENT);
		row.setTag(song);
		row.setOnClickListener(this);
		return row;
	}

	@Override
	public void onClick(View row) {
		if (listener != null) {
			listener.onSongSelected((Song) row.getTag());
		}
	}
}
