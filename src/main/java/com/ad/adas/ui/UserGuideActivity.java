/*
 * Shows a paged guide, with one inflated page per image in pageImageIds. The pages go to a
 * ViewPager through GuidePagerAdapter, and a dot PageIndicator mirrors the current position. The
 * package-private fields are read and written directly by GuidePagerAdapter,
 * GuidePageChangeListener and GuideFinishClickListener, which close the guide and may open
 * MainActivity. onStop dismisses any progress dialog those listeners left showing.
 */
package com.ad.adas.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.ad.adas.R;

import java.util.ArrayList;
import java.util.List;

public class UserGuideActivity extends Activity {

	ViewPager viewPager;
	List pages;
	PageIndicator pageIndicator;
	Button nextButton;

	/**
	 * Read from the isFirstInfo extra; the default, 0, makes a swipe past the end open
	 * MainActivity before the guide closes.
	 */
	int firstInfo=0;
	/**
	 * Counts idle scroll states on the last page, as kept by GuidePageChangeListener.
	 */
	int overScrollCount;

	Dialog progressDialog;

	private int[] pageImageIds = { R.drawable.remind1,
			R.drawable.remind2, R.drawable.remind3,
            R.drawable.remind4};

	private GuidePagerAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_userguide);
		firstInfo=getIntent().getIntExtra("isFirstInfo", 0);
		adapter = new GuidePagerAdapter(this);

		// The adapter exists before this list does, which works because it reads activity.pages on
		// each call; the list must be filled before setAdapter below.
		pages = new ArrayList();
		for (int i = 0; i < pageImageIds.length; i++) {
			View view = getLayoutInflater().inflate(R.layout.guide_item, null);
			((ImageView) view.findViewById(R.id.page_image))
					.setImageResource(pageImageIds[i]);
			pages.add(view);
		}
		pageIndicator = (PageIndicator) findViewById(R.id.page_indicator);
		nextButton = (Button) findViewById(R.id.button_finish);
		nextButton.setOnClickListener(new GuideFinishClickListener(this));
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
		viewPager.setAdapter(adapter);
		// The dot count follows the page list, which holds four pages here.
		pageIndicator.setDots(pages.size(), R.drawable.ic_indicator_point_on,
				R.drawable.ic_indicator_point_off);
		pageIndicator.setCurrentPage(0);
	}

	@Override
	protected void onStop() {
		super.onStop();

		// Dismissed here because the listeners finish the activity right after showing the dialog;
		// nulling it avoids a second dismiss.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog=null;
		}
	}

}
