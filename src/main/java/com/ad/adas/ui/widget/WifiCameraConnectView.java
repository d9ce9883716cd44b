/*
 * Builds a four-page connection guide. It inflates a container layout, creates each page view up
 * front and hands the pages to a ViewPager through ConnectPagerAdapter, which reads the shared
 * pages list. A PageChangeListener keeps the dot indicator in step with the pager. Buttons on the
 * first and last pages forward clicks to the host activity. The context given to every constructor
 * must be an Activity, because init casts it for inflation and for the screen height.
 */
package com.ad.adas.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.ad.adas.R;
import com.ad.adas.ui.PageIndicator;
import com.ant.liao.GifView;

import java.util.ArrayList;
import java.util.List;

public class WifiCameraConnectView extends RelativeLayout
{

	Context hostContext;
	/**
	 * Page views in pager order. The adapter reads this list on each call instead of keeping its
	 * own copy.
	 */
	List pages;
	PageIndicator indicator;
	private ViewPager viewPager;
	private ConnectPagerAdapter adapter;

	public WifiCameraConnectView(Context context)
	{
		super(context);
		hostContext = context;
		init();
	}

	public WifiCameraConnectView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		hostContext = context;
		init();
	}

	public WifiCameraConnectView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		hostContext = context;
		init();
	}

	private void init()
	{
		View connectView = ((Activity) hostContext).getLayoutInflater().inflate(R.layout.fragment_wificamaraconnect, null);

		// 准备ViewPager所需
		adapter = new ConnectPagerAdapter(this, (byte) 0);
		pages = new ArrayList();
		for (int i = 0; i < 4; i++)
		{
			View page;

			int window_height = ((Activity) hostContext).getWindowManager().getDefaultDisplay().getHeight();

			switch (i)
			{
			case 0:

				page = ((Activity) hostContext).getLayoutInflater().inflate(R.layout.wificamera_guide_item1, null);
				Button backButton = (Button) page.findViewById(R.id.switch_btn);
				backButton.setOnClickListener(new BackButtonListener(this));
				break;
			case 1:

				page = ((Activity) hostContext).getLayoutInflater().inflate(R.layout.wificamera_guide_item2, null);
				GifView gif = (GifView) page.findViewById(R.id.guide_img);

				// The second value is two thirds of the window height, and the first scales it by
				// 294/518. A 1920 px window gives 726 and 1280; multiplying before dividing limits
				// truncation.
				gif.a(window_height * 294 * 2 / 3 / 518, (window_height * 2 / 3));
				gif.b(window_height * 294 * 2 / 3 / 518, (window_height * 2 / 3));
				gif.a(R.drawable.connect_step1);
				break;
			case 2:

				page = ((Activity) hostContext).getLayoutInflater().inflate(R.layout.wificamera_guide_item3, null);
				GifView gif2 = (GifView) page.findViewById(R.id.guide_img2);

				gif2.a(window_height * 294 * 2 / 3 / 518, (window_height * 2 / 3));
				gif2.b(window_height * 294 * 2 / 3 / 518, (window_height * 2 / 3));
				gif2.a(R.drawable.connect_anim_step2_play);
				break;
			default:
				page = ((Activity) hostContext).getLayoutInflater().inflate(R.layout.wificamera_guide_item4, null);
				Button connectButton = (Button) page.findViewById(R.id.toSetBtn);
				connectButton.setOnClickListener(new ConnectButtonListener(this));
				break;
			}
			pages.add(page);
		}
		indicator = (PageIndicator) connectView.findViewById(R.id.pageIndicator);
		// One dot per page, with the first dot highlighted to match the pager's starting item.
		indicator.setDots(pages.size(), R.drawable.dot_selected, R.drawable.dot_normal);
		indicator.setCurrentPage(0);

		// 设置Pager参数，初始化
		viewPager = (ViewPager) connectView.findViewById(R.id.viewpager);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new PageChangeListener(this));

		this.addView(connectView);
	}

	/**
	 * Returns both the indicator and the pager to the first page.
	 */
	public final void resetToFirstPage()
	{
		if (indicator != null)
		{
			indicator.setCurrentPage(0);
		}
		if (viewPager != null)
		{
			viewPager.setCurrentItem(0);
		}
	}
}
