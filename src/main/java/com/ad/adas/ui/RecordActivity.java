/*
 * Lists local and camera video entries (UploadTask) and picture entries (AccountInfo) in two
 * cover-flow carousels, with a tab switch, a position counter and star, delete, select and
 * download buttons. onCreate builds the views, hands the videos and pictures list objects to the
 * two adapters and starts a LoadTask with an ActivityState. load refills those same lists in
 * place, and deliver then calls switchMediaType, which sorts and redraws the visible tab. A
 * download started from the download button reports back through onRecDownload, which moves a
 * progress dialog and, at the end, marks the record as local.
 */
package com.ad.adas.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ad.adas.R;
import com.ad.adas.entity.AccountInfo;
import com.ad.adas.entity.UploadTask;
import com.ad.adas.imageviewer.ImageViewerActivity;
import com.ad.adas.loader.LoadTask;
import com.ad.adas.loader.task.LoadCallback;
import com.ad.adas.ui.fragment.WifiCameraFragment;
import com.ad.adas.ui.widget.FancyCoverFlow;
import com.ad.adas.wificamera.CameraOperation;
import com.ad.adas.wificamera.OnDownloadListener;
import com.ad.adas.wificamera.entity.RemoteRecord;
import com.ad.adas.wificamera.entity.RemoteTime;
import com.ad.data.LogUtil;
import com.ad.util.AppConfig;
import com.ad.util.FileUtils;
import com.ad.util.Logger;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nostra13.universalimageloader.utils.ThumbnailUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecordActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener, LoadCallback, OnDownloadListener {
	private Button videoTab;
	private Button pictureTab;
	private FancyCoverFlow videoFlow;
	private FancyCoverFlow pictureFlow;
	private MediaCoverAdapter videoAdapter;
	private RecordCoverAdapter pictureAdapter;
	private ImageView httpServerButton;
	private ImageView downloadButton;
	private ImageView favoriteButton;
	private ImageView deleteButton;
	private ImageView selectButton;
	private TextView counterText;
	private View emptyView;
	private ImageView thumbnailView;
	private TextView hintText;
	/**
	 * Which carousel is visible; the delete and star branches of onClick read it to pick the list
	 * they act on.
	 */
	private MediaType mediaType = MediaType.VIDEO;
	/**
	 * Select mode is kept per tab; while it is on, the delete button asks to delete all entries
	 * instead of the selected one.
	 */
	boolean pictureSelectMode = false;
	boolean videoSelectMode = false;
	private ProgressDialog downloadDialog;
	
	/**
	 * Both lists are sorted in place by the refresh methods and refilled in place by load, never
	 * replaced.
	 */
	List<UploadTask> videos = new ArrayList<UploadTask>();
	List<AccountInfo> pictures = new ArrayList<AccountInfo>();

	/**
	 * Receives message 1 (picture select toggled) and message 2 (video select toggled), plus the
	 * runnables posted by the star and download code.
	 */
	private Handler handler = new RecordHandler(this);
	
	/**
	 * Result of createRecDownload; zero is taken as a failed start, and the target file is then
	 * deleted.
	 */
	int downloadId;
	/**
	 * The video whose download is running; onRecDownload reads its remote times for progress and
	 * marks it local when done.
	 */
	private UploadTask selectedRecord;
	

	/**
	 * The selection is clamped to the sorted list: with 3 pictures and position 5 it becomes 2 and
	 * the counter shows "3/3"; with no pictures it becomes -1, no record is used and the counter
	 * shows "0/0".
	 */
	final void refreshPictures() {
		updateSelectModeIcon(pictureSelectMode);
		// Before onCreate has built the adapter, only the select icon is updated.
		if (pictureAdapter == null)
			return;
		if (pictures != null)
			Collections.sort(pictures, new RecordNameComparator(this));
		pictureAdapter.setSelectionMode(pictureSelectMode);
		int selectedPosition = pictureFlow.getSelectedItemPosition();
		int pictureCount = pictures.size();
		AccountInfo record;
		if (selectedPosition >= pictureCount) {
			selectedPosition = pictureCount - 1;
			if (selectedPosition >= 0)
				record = pictures.get(selectedPosition);
			else
				record = null;
		} else {
			record = (AccountInfo) pictureFlow.getSelectedItem();
		}
		String key;
		if (record != null) {
			key = record.getUser();
		} else
			key = null;
		updateCounter(selectedPosition, pictureCount);
		boolean starred = record == null ? false : record.isRemember();
		favoriteButton.setImageResource(starred ? R.drawable.video_star_on : R.drawable.video_star_off);
		// Pictures never show the download button, so null is passed.
		updateDownloadButton(null);
	}

	private void updateCounter(int position, int size) {
		// Positions are zero-based, so one is added; an empty list shows "0/0" whatever the
		// position.
		counterText.setText(String
				.format("%d/%d", size == 0 ? 0 : position + 1, size));
	}

	private void updateDownloadButton(UploadTask record) {
		// Only finished records that are not cancelled qualify; load and onRecDownload call
		// cancel() on a record once its file is local, so the button shows only for camera
		// recordings not yet on the device.
		if(record!=null && record.isFinished() && !record.isCancelled()) {
			downloadButton.setVisibility(View.VISIBLE);
		} else {
			downloadButton.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Both carousels share one empty view, so its picture and text are reset on each switch before
	 * the refresh.
	 */
	private void switchMediaType(MediaType mediaType) {
		if (mediaType == MediaType.VIDEO) {
			videoTab.setBackgroundResource(R.drawable.button_tab_switch_selected);
			videoTab.setTextColor(Color.BLACK);
			videoFlow.setVisibility(View.VISIBLE);
			updateEmptyView(mediaType);
			pictureTab
					.setBackgroundResource(R.drawable.button_tab_switch_unselected);
			pictureTab.setTextColor(Color.GRAY);
			pictureFlow.setVisibility(View.GONE);

			refreshVideos();
		} else {
			videoTab.setBackgroundResource(R.drawable.button_tab_unswitch_unselected);
			videoTab.setTextColor(Color.GRAY);
			videoFlow.setVisibility(View.GONE);
			updateEmptyView(mediaType);
			pictureTab
					.setBackgroundResource(R.drawable.button_tab_unswitch_selected);
			pictureTab.setTextColor(Color.BLACK);
			pictureFlow.setVisibility(View.VISIBLE);
			refreshPictures();
		}
	}

	private void updateSelectModeIcon(boolean selectMode) {
		if(selectMode) {
			selectButton.setImageResource(R.drawable.video_selected);
		} else {
			selectButton.setImageResource(R.drawable.video_unselected);
		}
	}

	/**
	 * Same clamping as refreshPictures; here the star follows isStarted, which for camera entries
	 * mirrors the lock flag, and the record is passed on so the download button can appear.
	 */
	final void refreshVideos() {
		this.updateSelectModeIcon(videoSelectMode);
		if (videoAdapter == null)
			return;
		if (videos != null)
			Collections.sort(videos, new MediaNameComparator(this));
		videoAdapter.setSelectionMode(videoSelectMode);
		int selectedPosition = videoFlow.getSelectedItemPosition();
		int videoCount = videos.size();
		UploadTask logRecord;
		if (selectedPosition >= videoCount) {
			selectedPosition = videoCount - 1;
			if (selectedPosition >= 0)
				logRecord = videos.get(selectedPosition);
			else
				logRecord = null;
		} else {
			logRecord = (UploadTask) videoFlow.getSelectedItem();
		}
		String key;
		if (logRecord != null) {
			key = logRecord.getName();
		} else
			key = null;
		updateCounter(selectedPosition, videoCount);
		boolean starred = logRecord == null ? false : logRecord.isStarted();
		favoriteButton.setImageResource(starred ? R.drawable.video_star_on : R.drawable.video_star_off);
		updateDownloadButton(logRecord);
	}

	private void updateEmptyView(MediaType mediaType) {
		// Video picture and text are the defaults; only the picture tab overrides them.
		int resId = R.drawable.no_log;
		int textResId = R.string.no_record;
		if (mediaType == MediaType.PICTURE) {
			resId = R.drawable.no_picture;
			textResId = R.string.no_picture;
		}
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
		thumbnailView.setImageBitmap(ThumbnailUtils.extractThumbnail(bitmap));
		hintText.setText(textResId);
	}

	@Override
	public final Object load(final Object arg) {
		if (arg instanceof ActivityState) {
			ActivityState state = (ActivityState) arg;
			// Only flag 1 does any work; other states return null without touching the lists.
			if (state.flag == 1) {
				videos.clear();
				// Local entries are reloaded first, so camera entries are added on top of a fresh
				// local list.
				videos.addAll(LogUtil.getInstance().getVideos(this));
				pictures.clear();
				pictures.addAll(LogUtil.getInstance().getPictures(this));

				SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
				// Camera entries are fetched only when this preference is on; it defaults to off.
				boolean enableWifiCamera = p.getBoolean("pref_key_enable_wificamera", false);
				if(enableWifiCamera) {
					// Waits one second before the automatic camera login; a failed login only logs
					// and keeps the local entries.
					SystemClock.sleep(1000);
					boolean loginOK = CameraOperation.autoLoginWifiCamera(this.getApplicationContext());
					if(loginOK) {
						// Add the camera's recordings, linking those already downloaded to their local file
						List items = new ArrayList();
						List<RemoteRecord> records = LogUtil.getInstance().getRemoteRecords();
						String folder = AppConfig.getVideoDir(this.getBaseContext());
						for(RemoteRecord o : records) {
							RemoteTime time = o.getUllStartTime();
							UploadTask task = new UploadTask();
							// The name is the recording start time: four-digit year, then
							// two-digit month, day, hour, minute and second, with ".mp4" appended;
							// the same name is the local file checked below and the download
							// target built in onClick.
							String name = String.format("%1$04d-%2$02d-%3$02d_%4$02d_%5$02d_%6$02d.mp4", 
									time.getYear(), time.getMonth(), time.getDay(), time.getHour(), time.getMinute(), time.getSecond());
							task.setName(name);
							task.markFinished();
							task.setRemoteRecord(o);
							task.setPath(FileUtils.formatPhotoName(time));
							// A lock flag of 1 shows the entry as starred.
							task.setStarted(o.getBtLockFlag() == 1 ? true : false);
							File file = new File(folder, name);
							// A local copy already exists: cancel() marks the entry as local, its
							// URL becomes the absolute file path and mergeRecord is handed the
							// local list together with it.
							if(file.exists()) {
								task.cancel();
								task.setUrl(file.getAbsolutePath());
								LogUtil.getInstance().mergeRecord(videos, task);
							}
							
							// Every remote record is appended, whether or not it has a local copy.
							items.add(task);
						}
						videos.addAll(items);
					} else {
						Log.e("RecordActivity", "WIFICAMERA UNLOGIN");
					}
				}
			}
		}
		return null;
	}

	@Override
	public final void deliver(final Object arg) {
		if (arg instanceof ActivityState) {
			ActivityState state = (ActivityState) arg;
			if (state.flag == 1) {
				// Redraws whichever tab is current, which also re-sorts the refilled list.
				switchMediaType(mediaType);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// The checks below are separate ifs; a view id matches at most one of them.
		int id = v.getId();
		if (id == R.id.video_cover_tabvideo) {
			mediaType = MediaType.VIDEO;
			switchMediaType(mediaType);
		}
		if (id == R.id.video_cover_tabpicture) {
			mediaType = MediaType.PICTURE;
			switchMediaType(mediaType);
		}
		if (id == R.id.video_cover_server) {
			Intent server = new Intent(this, HttpServerActivity.class);
			startActivity(server);
		}
		if (id == R.id.video_cover_delete) { // Delete action
			if (mediaType == MediaType.VIDEO) {
				if (videoAdapter != null) {
					if (videoSelectMode) {
						// Select mode: one confirmation covers all entries.
						new AlertDialog.Builder(this)
								.setMessage(
										getString(R.string.delete_all_records_confirm))
								.setCancelable(false)
								.setPositiveButton(getString(R.string.delete),
										new DeleteAllRecordsListener(this))
								.setNegativeButton(getString(R.string.cancel),
										new ConfirmClickListener(this)).show();
					} else {
						// Out-of-range positions throw from get; the exception is printed and no
						// dialog appears.
						int selectedPosition = videoAdapter
								.getSelectedPosition();
						UploadTask record = null;
						try {
							record = videos
									.get(selectedPosition);
						} catch (Exception e) {
							e.printStackTrace();
						}
						if (record != null) {
							String title = record.getName();
							new AlertDialog.Builder(this)
									.setMessage(
											getString(R.string.delete_single_record_confirm,
													title))
									.setCancelable(false)
									.setPositiveButton(
											getString(R.string.delete),
											new DeleteLocalAndRemoteListener(this,
													record))
									.setNegativeButton(getString(R.string.cancel),
											new DismissClickListener(this)).show();
						}
					}
				}
			} else if (mediaType == MediaType.PICTURE) {
				if (pictureAdapter != null) {
					if (pictureSelectMode) {
						new AlertDialog.Builder(this)
								.setMessage(
										getString(R.string.delete_all_records_confirm))
								.setCancelable(false)
								.setPositiveButton(getString(R.string.delete),
										new DeleteConfirmListener(this))
								.setNegativeButton(getString(R.string.cancel),
										new CancelDialogListener(this)).show();
					} else {
						int selectedPosition = pictureAdapter
								.getSelectedPosition();
						AccountInfo info = null;
						try {
							info = pictures
									.get(selectedPosition);
						} catch (Exception e) {
							e.printStackTrace();
						}
						if (info != null) {
							String title = info.getUser();
							new AlertDialog.Builder(this)
									.setMessage(
											getString(R.string.delete_single_record_confirm,
													title))
									.setCancelable(false)
									.setPositiveButton(
											getString(R.string.delete),
											new DeleteRecordListener(this, info))
									.setNegativeButton(getString(R.string.cancel),
											new CancelClickListener(this)).show();
						}
					}
				}
			}
		}
		if (id == R.id.video_cover_bookmark) {
			if (mediaType == MediaType.VIDEO) {
				// Uses the position stored by onItemSelected; an invalid one is logged and nothing
				// changes.
				int selectedPosition = videoAdapter.getSelectedPosition();
				UploadTask item = null;
				try {
					item = videos
							.get(selectedPosition);
				} catch (Exception e) {
					Logger.logException(e);
				}
				if (item != null) {
					boolean starred = item.isStarted();
					// The star flips locally and redraws at once; LockRecordTask is posted to the
					// handler, and the toast uses the new state.
					item.setStarted(!starred);
					refreshVideos();
					handler.post(new LockRecordTask(this, item, this));
					Toast.makeText(this, !starred ? R.string.favorite_add_message : R.string.favorite_remove_message, Toast.LENGTH_SHORT).show();
				}
			} else if (mediaType == MediaType.PICTURE) {
				int selectedPosition = pictureAdapter.getSelectedPosition();
				AccountInfo info = null;
				try {
					info = pictures
							.get(selectedPosition);
				} catch (Exception e) {
					Logger.logException(e);
				}
				if (info != null) {
					boolean starred = info.isRemember();
					// For pictures the flag is isRemember, and UploadRecordsTask is posted
					// instead.
					info.setRemember(!starred);
					refreshPictures();
					handler.post(new UploadRecordsTask(this, this));
					Toast.makeText(this, !starred ? R.string.favorite_add_message : R.string.favorite_remove_message, Toast.LENGTH_SHORT).show();
				}
			}
		}
		if (id == R.id.video_cover_select) {
			if (mediaType == MediaType.VIDEO) {
				videoSelectMode = !videoSelectMode;
				updateSelectModeIcon(videoSelectMode);
				// The handler gets 2 for the video list and 1 for the picture list.
				handler.sendEmptyMessage(2);
			} else if (mediaType == MediaType.PICTURE) {
				pictureSelectMode = !pictureSelectMode;
				updateSelectModeIcon(pictureSelectMode);
				handler.sendEmptyMessage(1);
			}
		}
		
		if(id == R.id.video_cover_download) {
			// Same clamping of the carousel selection as refreshVideos.
			int selectedPosition = videoFlow.getSelectedItemPosition();
			int videoCount = videos.size();
			UploadTask item;
			if (selectedPosition >= videoCount) {
				selectedPosition = videoCount - 1;
				if (selectedPosition >= 0)
					item = videos.get(selectedPosition);
				else
					item = null;
			} else {
				item = (UploadTask) videoFlow.getSelectedItem();
			}
			
			if(item != null) {
				selectedRecord = item;
				RemoteRecord remoteRecord = selectedRecord.getRemoteRecord();
				// Only entries that came from the camera carry a remote record; local ones cannot
				// be downloaded.
				if(remoteRecord!=null) {
					String folder = AppConfig.getVideoDir(this.getBaseContext());
					// The folder string is joined directly to the name, the same form
					// onRecDownload uses for the finished file's URL.
					String path = folder + item.getName();
					File file = new File(folder);
					if(!file.exists())
						file.mkdirs();
					// The activity is passed as the listener, so progress arrives in
					// onRecDownload.
					downloadId = CameraOperation.createRecDownload(WifiCameraFragment.userID, remoteRecord, path, this);
					if(downloadId!=0) {
						// The dialog is reused if it already exists; onRecDownload sets it to null
						// once a download ends.
						if(downloadDialog==null) {
							downloadDialog = new ProgressDialog(this);
						}
						downloadDialog.setCancelable(false);
						downloadDialog.setMessage(getString(R.string.file_downloading, item.getName()));
						downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
						downloadDialog.setMax(100);
						// The cancel button gets the target path, so the partial file can be
						// removed.
						downloadDialog.setButton(DialogInterface.BUTTON_NEGATIVE, this.getString(R.string.cancel), new DeleteFileListener(this, path));
						downloadDialog.show();
					} else {
						// Start failed: any file already at the target path is deleted.
						new File(path).delete();
					}
				}
			}
		}

		if (id == R.id.return_home_button) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title bar must be removed before setContentView, which Android requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.fragment_video_cover);
		findViewById(R.id.return_home_button).setOnClickListener(this);
		videoTab = (Button) findViewById(R.id.video_cover_tabvideo);
		videoTab.setOnClickListener(this);
		pictureTab = (Button) findViewById(R.id.video_cover_tabpicture);
		pictureTab.setOnClickListener(this);
		// One empty view serves both carousels; it is added to the video carousel's parent only.
		emptyView = View.inflate(this, R.layout.empty_view, null);
		thumbnailView = (ImageView) emptyView.findViewById(R.id.empty_thumb);
		hintText = (TextView) emptyView.findViewById(R.id.empty_text);
		videoFlow = (FancyCoverFlow) findViewById(R.id.video_cover_flow);
		ViewGroup videoFlowParent = (ViewGroup) videoFlow.getParent();
		videoFlowParent.addView(emptyView);
		videoFlow.setEmptyView(emptyView);
		// The adapters receive the same list objects that load later clears and refills.
		videoAdapter = new MediaCoverAdapter(this, videos);
		videoFlow.setAdapter(videoAdapter);
		videoFlow.setOnItemClickListener(this);
		videoFlow.setOnItemSelectedListener(this);

		pictureFlow = (FancyCoverFlow) findViewById(R.id.picture_cover_flow);
		pictureFlow.setEmptyView(emptyView);
		pictureAdapter = new RecordCoverAdapter(this, pictures);
		pictureFlow.setAdapter(pictureAdapter);
		pictureFlow.setOnItemClickListener(this);
		pictureFlow.setOnItemSelectedListener(this);
		
		counterText = (TextView) findViewById(R.id.video_cover_counter);
		httpServerButton = (ImageView) findViewById(R.id.video_cover_server);
		httpServerButton.setOnClickListener(this);
		
		favoriteButton = (ImageView) findViewById(R.id.video_cover_bookmark);
		favoriteButton.setOnClickListener(this);
		deleteButton = (ImageView) findViewById(R.id.video_cover_delete);
		deleteButton.setOnClickListener(this);
		downloadButton = (ImageView) findViewById(R.id.video_cover_download);
		downloadButton.setOnClickListener(this);
		selectButton = (ImageView) findViewById(R.id.video_cover_select);
		selectButton.setOnClickListener(this);

		ActivityState state = new ActivityState(this);
		// The loading text is shown while load runs; deliver then draws the first tab.
		new LoadTask(this, this, state, getString(R.string.entry_loading))
				.execute();
		// deliver reads this field, so the video tab is shown first.
		mediaType = MediaType.VIDEO;

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		int parentId = parent.getId();
		if (parentId == R.id.video_cover_flow) {
			// Only a tap on the item that is already selected opens it; the first tap just selects
			// it.
			if (videoAdapter.getSelectedPosition() == position) {
				UploadTask remoteRecord = (UploadTask) parent
						.getItemAtPosition(position);
				// A cancelled entry has a local file at its URL and is opened with a view intent.
				if(remoteRecord != null && remoteRecord.isCancelled()) {
					String url = remoteRecord.getUrl();
					String filename = remoteRecord.getName();
					String ext = filename.substring(filename.lastIndexOf(".") + 1, filename.length()).toLowerCase();
					String type;
					if(ext.equals("3gp") || ext.equals("mp4")) {
						type = "video";
					}  else if(ext.equals("jpg")) {
						type = "image";
					}  else {
						type = "*";
					}
					type += "/*";
			        // The local path is wrapped as a file-scheme URI through the image loader
			        // helper.
			        Uri uri = Uri.parse(ImageDownloader.Scheme.FILE.wrap(url));
			        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(
			                uri, type);
			        intent.putExtra(Intent.EXTRA_TITLE, filename);
			        // The intent names a fixed activity class inside this app's own package.
			        intent.setClassName(this.getApplicationInfo().packageName, "com.android.MutilMidea.app.MovieActivity");
			        this.startActivity(intent);
			        return;
				} else if(remoteRecord!=null && !remoteRecord.isCancelled() && remoteRecord.isFinished()) {
					// PLAYBACK
					WifiCameraFragment.PBStartTime = remoteRecord.getRemoteRecord().getUllStartTime().getMilliseconds();
					WifiCameraFragment.PBStopTime = remoteRecord.getRemoteRecord().getUllStopTime().getMilliseconds();
					Intent playbackIntent = new Intent(this, StartPlayBackActivity.class);
					playbackIntent.putExtra("KEY_RECORD", remoteRecord);
					startActivity(playbackIntent);
					return;
				}
			}
		} else if (parentId == R.id.picture_cover_flow) {
			if (pictureAdapter.getSelectedPosition() == position) {
				Intent intent = new Intent(this, ImageViewerActivity.class);
				// The image viewer gets only the position.
				intent.putExtra("pos", position);
				startActivity(intent);
			}
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		int parentId = parent.getId();
		if (parentId == R.id.video_cover_flow) {
			int size = videos.size();
			// Same counter format as updateCounter.
			counterText.setText(String.format("%d/%d", size == 0 ? 0
					: position + 1, size));
			UploadTask item = (UploadTask) parent.getItemAtPosition(position);
			boolean starred = item == null ? false : item.isStarted();
			favoriteButton.setImageResource(starred ? R.drawable.video_star_on : R.drawable.video_star_off);
			// The stored position is what the delete and star actions later read through
			// getSelectedPosition.
			if (videoAdapter != null)
				videoAdapter.setSelectedPosition(position);
			updateDownloadButton(item);
		} else if (parentId == R.id.picture_cover_flow) {
			int size = pictures.size();
			counterText.setText(String.format("%d/%d", size == 0 ? 0
					: position + 1, size));
			AccountInfo logRecord = (AccountInfo) parent
					.getItemAtPosition(position);
			boolean starred = logRecord == null ? false : logRecord.isRemember();
			favoriteButton.setImageResource(starred ? R.drawable.video_star_on : R.drawable.video_star_off);
			if (pictureAdapter != null)
				pictureAdapter.setSelectedPosition(position);
			updateDownloadButton(null);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public void onRecDownload(long size) {
		// A size of zero or less ends the download: the dialog is dropped, the record is marked
		// local with its file path and the list is refreshed through the handler.
		if(size<=0 && downloadDialog!=null) {
			downloadDialog.dismiss();
			downloadDialog = null;
			if(selectedRecord!=null) {
				selectedRecord.cancel();
				selectedRecord.setUrl(AppConfig.getVideoDir(this.getBaseContext()) + selectedRecord.getName());
			}
			handler.post(new RecordRefreshRunnable(this));
		}
		
		// After the end branch the dialog is null, so progress is only updated while a download
		// runs.
		if(downloadDialog!=null && downloadDialog.isShowing()) {
			RemoteRecord remoteRecord = selectedRecord.getRemoteRecord();
			if(remoteRecord!=null) {
				long start = remoteRecord.getUllStartTime().getMilliseconds();
				long end = remoteRecord.getUllStopTime().getMilliseconds();
				// Size is compared with the recording's start and stop milliseconds, so it is a
				// position in recording time; at or past the stop it shows 100.
				if(size>=end) {
					downloadDialog.setProgress(100);
				} else {
					// Example: start 10000, stop 70000, size 40000 gives 100 * 30000 / 60000 = 50.
					int progress = (int)(100 * (size-start) / (end - start));
					downloadDialog.setProgress(progress);
				}
			}
		}
	}

	/** Leaves the video select mode; the checked videos stay checked for the delete. */
	static void clearSelection(RecordActivity activity) {
		activity.videoSelectMode = false;
	}

	/** Leaves the picture select mode; the checked pictures stay checked for the delete. */
	void onDeleteConfirmed() {
		pictureSelectMode = false;
	}
}
