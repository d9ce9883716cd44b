/*
 * Supplies cover-flow items for picture records held as AccountInfo objects, whose user field is
 * the display name and whose password field is the image path. Each item loads its image from that
 * local file through the shared ImageLoader, shrunk by ThumbnailProcessor, with a default
 * thumbnail shown until then. The checkbox mirrors and writes the record's auto-login flag.
 * DeleteConfirmListener uses that flag to choose files to delete, and RecordHandler sets it on
 * every record at once.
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
import com.ad.adas.entity.AccountInfo;
import com.ad.adas.ui.widget.CoverFlowAdapter;
import com.ad.adas.ui.widget.FancyCoverFlow.LayoutParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader.Scheme;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;
import com.nostra13.universalimageloader.utils.ThumbnailUtils;

import java.util.List;

public final class RecordCoverAdapter extends CoverFlowAdapter implements
		OnCheckedChangeListener {

	private Context context;
	private List items;
	private DisplayImageOptions displayOptions;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private int selectedPosition = -1;
	private Bitmap thumbnail = null;
	private boolean selectionMode = false;
	private BitmapProcessor thumbnailProcessor;

	public RecordCoverAdapter(Context context, List items) {
		// The processor is created first because the display options built below install it as
		// preProcessor, which shrinks each decoded bitmap before it is cached.
		this.thumbnailProcessor = new ThumbnailProcessor(this);
		this.context = context;
		this.items = items;

		// 設置圖片顯示選型
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.preProcessor(thumbnailProcessor).build();

		// 設置預設縮略圖
		Bitmap src = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.thumb);
		thumbnail = ThumbnailUtils.extractThumbnail(src);

	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	public void setSelectionMode(boolean selectionMode) {
		this.selectionMode = selectionMode;
		this.notifyDataSetChanged();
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
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Updates go only through the tag; a null tag leaves every record unchanged.
		AccountInfo tag = (AccountInfo) buttonView.getTag();
		if (tag != null) {
			tag.setAutoLogin(isChecked);
		}
	}

	@Override
	public View getCoverFlowItem(int position, View view, ViewGroup viewGroup) {
		if (view == null) {
			view = View.inflate(context, R.layout.support_gallery_item, null);
			int size = Math.min(viewGroup.getMeasuredWidth(),
					viewGroup.getMeasuredHeight());
			// Square items sized to the smaller measured side of the parent, capped at 645; for
			// example, a 720 by 1280 parent gives 645.
			size = Math.min(size, 645);
			view.setLayoutParams(new LayoutParams(size, size));
		}

		// 初始化數據
		AccountInfo accountInfo = (AccountInfo) items.get(position);
		ImageView picture = (ImageView) view.findViewById(R.id.imageThumb);
		TextView title = (TextView) view.findViewById(R.id.imageName);
		ImageView remark = (ImageView) view.findViewById(R.id.locked);
		CheckBox checkBox = (CheckBox) view.findViewById(R.id.item_checkbox);
		// The tag is set before setChecked, so if a recycled view's existing listener fires, it
		// writes the record's own value back to the same record.
		checkBox.setTag(accountInfo);
		checkBox.setChecked(accountInfo.isAutoLogin());
		checkBox.setOnCheckedChangeListener(this);
		picture.setImageBitmap(thumbnail);
		title.setText(accountInfo.getUser());
		if (accountInfo.isRemember())
			remark.setVisibility(View.VISIBLE);
		else
			remark.setVisibility(View.GONE);
		// In selection mode every record shows its checkbox, whatever its other flags.
		if (selectionMode) {
			checkBox.setVisibility(View.VISIBLE);
		} else {
			checkBox.setVisibility(View.GONE);
		}

		// 加載本地圖片文件
		String uriString = Scheme.FILE.wrap(accountInfo.getPassword());
		imageLoader.displayImage(uriString, picture, displayOptions);
		return view;
	}

}
