/*
 * Supplies cover-flow items for a list of UploadTask entries, each showing a name, status badges,
 * an optional checkbox and a thumbnail. Images load through the shared ImageLoader. Unfinished
 * tasks get a frame from the remote video URL, while finished ones load a local file under the
 * configured thumbnail folder; a bundled default bitmap shows until loading completes. The
 * checkbox writes back to the task's retry flag through onCheckedChanged, and selection mode
 * controls whether it is visible.
 */
package com.ad.adas.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.ad.adas.R;
import com.ad.adas.entity.UploadTask;
import com.ad.adas.ui.widget.CoverFlowAdapter;
import com.ad.adas.ui.widget.FancyCoverFlow.LayoutParams;
import com.ad.util.AppConfig;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader.Scheme;
import com.nostra13.universalimageloader.core.download.VideoImageDownloader;
import com.nostra13.universalimageloader.utils.ThumbnailUtils;

import java.util.List;

public final class MediaCoverAdapter extends CoverFlowAdapter implements
		OnCheckedChangeListener {

	private Context context;
	private List items;
	private DisplayImageOptions displayOptions;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * -1 means nothing is selected; here the value is only stored and returned.
	 */
	private int selectedPosition = -1;
	private Bitmap thumbnail = null;
	private boolean selectionMode = false;

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	/**
	 * Notifying the data set makes every visible item rebind, so checkboxes appear or hide at
	 * once.
	 */
	public void setSelectionMode(boolean selectionMode) {
		this.selectionMode = selectionMode;
		this.notifyDataSetChanged();
	}

	public MediaCoverAdapter(Context context, List items) {
		this.context = context;
		this.items = items;

		// 設置圖片顯示選型
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		// 設置預設縮略圖
		Bitmap src = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.thumb);
		// Built once in the constructor and reused as the placeholder for every item.
		thumbnail = ThumbnailUtils.extractThumbnail(src);

	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getCoverFlowItem(int position, View view, ViewGroup viewGroup) {
		if (view == null) {
			view = View.inflate(context, R.layout.gallery_item, null);
			// Items are square: the smaller of the parent's measured sides, capped at 645 pixels.
			// For example, a 1080 by 600 parent gives 600, and a 1080 by 1920 parent gives 645.
			int size = Math.min(viewGroup.getMeasuredWidth(),
					viewGroup.getMeasuredHeight());
			size = Math.min(size, 645);
			view.setLayoutParams(new LayoutParams(size, size));
		}

		// 初始化數據
		UploadTask uploadTask = (UploadTask) items.get(position);
		ImageView pictureView = (ImageView) view.findViewById(R.id.picture);
		TextView title = (TextView) view.findViewById(R.id.title);
		ImageView remark = (ImageView) view.findViewById(R.id.remark);
		ImageView uploadFlag = (ImageView) view.findViewById(R.id.upload_flag);
		CheckBox checkBox = (CheckBox) view.findViewById(R.id.item_checkbox);
		checkBox.setOnCheckedChangeListener(this);
		pictureView.setImageBitmap(thumbnail);
		title.setText(uploadTask.getName());
		if (uploadTask.isFinished())
			remark.setVisibility(View.VISIBLE);
		else
			remark.setVisibility(View.GONE);
		if (uploadTask.isStarted())
			uploadFlag.setVisibility(View.VISIBLE);
		else
			uploadFlag.setVisibility(View.GONE);
		// The checkbox shows only in selection mode, and only for tasks that are not both started
		// and finished. For example, started but unfinished shows it, while started and finished
		// hides it.
		if (selectionMode && (!uploadTask.isFinished() || !uploadTask.isStarted())) {
			checkBox.setVisibility(View.VISIBLE);
			// The tag is set before setChecked, so the change event that setChecked fires writes
			// the task's own retry value back to that same task.
			checkBox.setTag(uploadTask);
			checkBox.setChecked(uploadTask.isRetry());
		} else {
			checkBox.setVisibility(View.GONE);
		}

		// 未完成時按視頻地址加載，完成後加載本地文件
		String uriString = AppConfig.getVideoThumbPath();
		// uriString starts as the thumbnail folder and is used only in the finished branch, where
		// the task's path is appended to it.
		if (!uploadTask.isFinished()) {
			uriString = VideoImageDownloader.wrap(uploadTask.getUrl());
			imageLoader.displayImage(uriString, pictureView, displayOptions);
		} else {
			uriString = Scheme.FILE.wrap(uriString + uploadTask.getPath());
			imageLoader.displayImage(uriString, pictureView, displayOptions);
		}
		return view;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		UploadTask tag = (UploadTask) buttonView.getTag();
		// A view without a task tag has nothing to update, so the change is ignored.
		if (tag != null) {
			tag.setRetry(isChecked);
		}
	}

}
