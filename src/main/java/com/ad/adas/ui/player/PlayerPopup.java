/*
 * Builds the full-screen music player popup and wires its controls to the shared MusicManager
 * player. Showing it either starts a LoadTask with this as callback, where load scans the library
 * and deliver fills the song list, or fills the list at once when the library is already loaded.
 * Both paths start the player and queue the playlist setup handled by PlayerHandler. Showing also
 * starts the once-a-second progress tick and registers MusicUpdateReceiver, and dismiss removes
 * the tick and unregisters the receiver, so each dismiss must follow a show. The handler, receiver
 * and selection listener reach back into the package-visible fields here.
 */
package com.ad.adas.ui.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ad.adas.R;
import com.ad.adas.loader.LoadTask;
import com.ad.adas.loader.task.LoadCallback;
import com.ad.adas.music.MusicManager;
import com.ad.adas.music.MusicPlayer;
import com.ad.adas.music.SongAdapter;
import com.ad.util.AppConfig;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

public final class PlayerPopup extends PopupWindow implements
		View.OnClickListener,
		SeekBar.OnSeekBarChangeListener,
		LoadCallback {

	private View contentView;
	private ImageButton listToggleButton;

	public static long cachedPosition = 0L;
	public static long cachedDuration = 0L;
	public static long cachedSongId = 0L;
	public static long cachedVolume = 0L;

	/* 播放模式 */
	private ImageView 	playModeButton;
	/**
	 * Play mode 0, 1 or 2, cycled by the play mode button and shown as that button's image level.
	 */
	private int 		playMode = 0;

	/* 进度条 */
	public  SeekBar 	progressBar;
	private TextView 	currentTimeText;
	private TextView 	totalTimeText;
	/**
	 * The formatter appends into timeBuilder, so formatTime clears the builder before each use.
	 */
	private StringBuilder timeBuilder;
	private Formatter timeFormatter;

	/* 切换按钮 */
	private ImageButton prevButton;
	public  ImageButton playPauseButton;
	private ImageButton nextButton;

	/* 音量键 */
	private ImageButton volumeButton;
	private SeekBar 	volumeBar;
	private AudioManager audioManager = null;
	/**
	 * Last known music stream volume, kept in step with volumeBar.
	 */
	int volume = 0;

	/* 专辑信息 */
	TextView 	titleText;
	TextView 	albumText;
	TextView 	artistText;
	ImageView 	coverImage;

	/* 播放列表 */
	private LinearLayout 		playlistLayout;
	private ListView 			playlistView;
	SongAdapter 				songAdapter;
	/**
	 * This list object is passed to songAdapter, and its contents are replaced in place with clear
	 * and addAll rather than by assigning a new list.
	 */
	List 						songs = new ArrayList();

	Context context;

	/**
	 * A Handler made with no Looper argument binds to the thread that constructs the popup, so its
	 * messages and posted CoverUpdaters run there.
	 */
	Handler handler = new PlayerHandler(this);
	BroadcastReceiver updateReceiver = new MusicUpdateReceiver(this);

	public PlayerPopup(Context ctx) {
		this.context = ctx;

		this.timeBuilder = new StringBuilder();
		this.timeFormatter = new Formatter(timeBuilder, Locale.getDefault());

		setFocusable(false);
		setOutsideTouchable(false);
		setBackgroundDrawable(null);

		playMode = AppConfig.getMusicPlayMode(context);

		contentView = View.inflate(ctx, R.layout.activity_musicboard, null);
		progressBar = (SeekBar) contentView.findViewById(R.id.mb_seekBar_playprogress);

		prevButton 		= (ImageButton) contentView.findViewById(R.id.mb_front_music);
		playPauseButton = (ImageButton) contentView.findViewById(R.id.mb_play_music);
		nextButton 		= (ImageButton) contentView.findViewById(R.id.mb_next_music);
		listToggleButton 	= (ImageButton) contentView.findViewById(R.id.playlistbtn);
		playlistLayout  = (LinearLayout) contentView.findViewById(R.id.listLayout);
		playlistView 	= (ListView) contentView.findViewById(R.id.playlist);

		songAdapter = new SongAdapter(context, songs);
		// songSelectListener is declared at the end of the class, but field initializers run
		// before the constructor body, so it is already set here.
		songAdapter.setOnSongSelectedListener(songSelectListener);
		playlistView.setAdapter(songAdapter);

        final int width = context.getResources().getDisplayMetrics().widthPixels;
        // The playlist takes half the screen width, for example 640 pixels on a 1280-pixel-wide
        // display.
        final int listViewWidth = (int)(width * 0.5);

        ViewGroup.LayoutParams params = playlistView.getLayoutParams();
        params.width = listViewWidth;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        playlistView.setLayoutParams(params);
		
		volumeButton 	= (ImageButton) contentView.findViewById(R.id.volume);
		volumeBar 		= (SeekBar) contentView.findViewById(R.id.volumeSeekBar);

		currentTimeText = (TextView) contentView.findViewById(R.id.currentTime);
		totalTimeText 	= (TextView) contentView.findViewById(R.id.endTime);
		titleText 		= (TextView) contentView.findViewById(R.id.title);
		coverImage 		= (ImageView) contentView.findViewById(R.id.albumImage);
		albumText 		= (TextView) contentView.findViewById(R.id.album);
		artistText 		= (TextView) contentView.findViewById(R.id.artist);
		playModeButton = (ImageView) contentView.findViewById(R.id.playMode);
		playModeButton.setOnClickListener(this);
		playModeButton.setImageLevel(playMode);


		listToggleButton.setOnClickListener(this);
		prevButton.setOnClickListener(this);
		playPauseButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		volumeButton.setOnClickListener(this);

		progressBar.setOnSeekBarChangeListener(this);

		volumeButton.setImageLevel(100);

		// The music stream, the same one that volumeUp and volumeDown adjust.
		audioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
		volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		volumeBar.setProgress(volume);
		volumeBar.setMax(max);
		volumeBar.setOnSeekBarChangeListener(this);

		contentView.findViewById(R.id.mb_back).setOnClickListener(this);
		contentView.findViewById(R.id.empty).setOnClickListener(this);

		setContentView(contentView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
	}

	/**
	 * Queues a playlist setup message for one second later with the attempt count raised by one;
	 * PlayerHandler stops retrying once that count reaches five.
	 */
	void scheduleRetry(int arg1) {
		Message msg = new Message();
		msg.arg1 = arg1 + 1;
		msg.what = 1;

		handler.sendMessageDelayed(msg, 1000L);
	}

	final void updateProgress(int elapse, int duration) {
		if (progressBar != null) {
			progressBar.setMax(duration);
			progressBar.setProgress(elapse);
		}
		if (currentTimeText != null) {
			currentTimeText.setText(formatTime(elapse));
		}
		if (totalTimeText != null) {
			// The right-hand label shows time remaining: a 200000 ms song at 50000 ms elapsed
			// reads 02:30.
			totalTimeText.setText(formatTime(duration - elapse));
		}
	}


	/**
	 * Play time format.
	 */
	private String formatTime(int timeMs) {
		// For 3725000 ms this gives 3725 seconds, 5 seconds of the minute, 62 % 60 = 2 minutes and
		// 1 hour, so "1:02:05". For 65000 ms it gives "01:05", since a zero hour is dropped.
		int seconds = timeMs / 1000;
		int secondsOfMinute = seconds % 60;
		int minutes = seconds / 60 % 60;
		int hours = seconds / 3600;

		timeBuilder.setLength(0);

		return hours > 0 ? timeFormatter.format("%d:%02d:%02d", new Object[] { Integer.valueOf(hours),
				Integer.valueOf(minutes), Integer.valueOf(secondsOfMinute) }).toString() : timeFormatter.format(
				"%02d:%02d", new Object[] { Integer.valueOf(minutes), Integer.valueOf(secondsOfMinute) }).toString();
	}

	private void notifyAdapter() {
		if (songAdapter != null) {
			songAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Scans the external volume into the music library; a failing scan is printed and swallowed,
	 * and null is returned either way.
	 */
	@Override
	public final Object load(Object p) {
		try {
			MusicManager.library.scan(context, "external");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 减小音量
     */
	public final void volumeDown() {
		audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
				AudioManager.FLAG_PLAY_SOUND);
		// The level is read back after the step because the stream clamps at its range. Setting
		// the bar then triggers onProgressChanged, which writes that same level to the stream.
		volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		volumeBar.setProgress(volume);
	}

	/**
	 * 加大音量
     */
	public final void volumeUp() {
		audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
				AudioManager.FLAG_PLAY_SOUND);
		volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		volumeBar.setProgress(volume);
	}

	/**
	 * The load result is ignored: the list is refilled from the library, the player is started,
	 * and playlist setup is queued.
	 */
	@Override
	public final void deliver(Object result) {
		songs.clear();

		songs.addAll(MusicManager.library.getSongs());

		notifyAdapter();

		MusicManager.startPlayer(context.getApplicationContext());

		scheduleRetry(0);
	}



	/**
	 * Returns true when the call only closed an open playlist, and false after dismissing the
	 * popup.
	 */
	public final boolean handleBack() {
		if (playlistLayout.getVisibility() == View.VISIBLE) {
			playlistLayout.setVisibility(View.GONE);
			return true;
		}

		dismiss();
		return false;
	}

	@Override
	public final void dismiss() {
		super.dismiss();
		// Stops the progress tick. The receiver was registered in showAtLocation, so this needs a
		// prior show.
		handler.removeMessages(2);
		this.context.unregisterReceiver(updateReceiver);
	}

	@Override
	public final void onClick(View v) {
		int id = v.getId();

		// mb_back and empty are separate ifs ahead of the else chain; a volume button click
		// matches no branch.
		if (id == R.id.mb_back) {
			playlistLayout.setVisibility(View.GONE);
			dismiss();
		}

		if (id == R.id.empty) {
			handleBack();
		}

		if (id == R.id.playlistbtn) {
			if (playlistLayout.getVisibility() == View.VISIBLE) {
				playlistLayout.setVisibility(View.GONE);
			} else {
				playlistLayout.setVisibility(View.VISIBLE);
			}
		}
		else if (id == R.id.mb_front_music) {
			MusicPlayer player = MusicManager.player;
			if (player != null && player.moveToPrevious()) {
				player.play();
			}
		} else if (id == R.id.mb_play_music) {
			MusicPlayer player = MusicManager.player;
			if (player != null) {
				if (player.isPlaying()) {
					player.pause();
					playPauseButton.setImageResource(R.drawable.music_play);
				} else {
					if (player.isStopped()) {
						player.play();
					} else {
						player.resume();
					}
					playPauseButton.setImageResource(R.drawable.music_pause);
				}
			}
		} else if (id == R.id.mb_next_music) {
			MusicPlayer player = MusicManager.player;
			if (player != null && player.moveToNext()) {
				player.play();
			}
		} else if (id != R.id.volume) {
			if (id == R.id.playMode) {
				// The mode cycles 0, 1, 2, 0 and is saved under key_music_play_mode with commit,
				// which writes synchronously before the image and the player are updated.
				playMode = (playMode + 1) % 3;

				SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
				editor.putInt("key_music_play_mode", playMode);
				editor.commit();

				playModeButton.setImageLevel(playMode);

				MusicPlayer player = MusicManager.player;
				if (player != null) {
					player.setPlayMode(playMode);
				}
			}
		}
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		int id = seekBar.getId();
		if (id == R.id.mb_seekBar_playprogress) {
			// Dragging only moves the bar and the elapsed label; the seek itself waits for
			// onStopTrackingTouch.
			if (fromUser) {
				if (progressBar != null) {
					progressBar.setProgress(progress);
				}
				if (currentTimeText != null) {
					currentTimeText.setText(formatTime(progress));
				}
			}
		}
		// The volume branch does not check fromUser, so programmatic setProgress calls also set
		// the stream volume.
		if (id == R.id.volumeSeekBar) {
			volume = progress;

			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, AudioManager.FLAG_PLAY_SOUND);
		}
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
		seekBar.getId();
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		if (seekBar.getId() == R.id.mb_seekBar_playprogress) {
			MusicPlayer player = MusicManager.player;
			if (player != null) {
				player.seekTo(seekBar.getProgress());
			}
		}
	}

	@Override
	public final void showAtLocation(View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);

		// When the library is already loaded, the same steps as deliver run at once instead of
		// through a LoadTask.
		if (!MusicManager.library.isLoaded()) {
			LoadTask task = new LoadTask(context, this, context.getString(R.string.cn_hanzi_48));
			task.execute(new Void[0]);
		} else {
			songs.clear();
			songs.addAll(MusicManager.library.getSongs());

			notifyAdapter();

			MusicManager.startPlayer(context.getApplicationContext());

			scheduleRetry(0);
		}

		// The first progress tick runs one second after showing, and each tick then schedules the
		// next.
		handler.sendEmptyMessageDelayed(2, 1000L);
		context.registerReceiver(updateReceiver, new IntentFilter("com.ad.adas.action_music_update"));
	}

	private SongSelectedListener songSelectListener = new SongSelectListener(this);
}
