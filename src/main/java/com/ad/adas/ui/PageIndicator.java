/*
 * Draws a centered horizontal row of dot images, one per page, with the current page's dot using
 * the selected image. setDots rebuilds both the dot list and the child views, then reapplies the
 * current page. setDots(0, ...) still shows one dot, and because currentPage starts at 0, that dot
 * gets the selected image.
 */
package com.ad.adas.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class PageIndicator extends LinearLayout {

	/**
	 * Holds ImageViews in the same order as the child views; setCurrentPage uses the page number
	 * as an index into it.
	 */
	private List dots = new ArrayList();
	private int selectedResId;
	private int unselectedResId;
	private Context context;
	/**
	 * Kept across setDots calls, so rebuilding restores the same selection. If it is not below the
	 * new count, no dot is selected.
	 */
	private int currentPage = 0;
	
	public PageIndicator(Context context) {
		super(context);
		
		init(context);
	}
	
	public PageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		init(context);
	}
	
	private void init(Context context) {
		this.context = context;
		
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);  
	}
	
	private void populateDots(int resId) {
		if (dots == null || dots.size() == 0) {
			ImageView dotView = new ImageView(context);

			dotView.setPadding(5, 5, 5, 5);    		
			dotView.setImageResource(resId);
			
			dots.add(dotView);
			
			addView(dotView);
			
			return;
		}
		
		for (int i = 0; i < dots.size(); i++) {
			addView((ImageView) dots.get(i));
		}
	}
	
	public final void setDots(int pagesCount, int selectedResId, int unselectedResId) {
		this.selectedResId = selectedResId;
		this.unselectedResId = unselectedResId;
		
		// Clearing both the list and the views before refilling keeps them in step.
		dots.clear();
		removeAllViews();
		
		for (int i = 0; i < pagesCount; i++) {
			ImageView dotView = new ImageView(context);
			
	        dotView.setPadding(5, 5, 5, 5);    		
	        // This image is overwritten for every dot by the setCurrentPage call at the end.
	        dotView.setImageResource(selectedResId);
			
			dots.add(dotView);
		}
		
		populateDots(unselectedResId);
		
        setCurrentPage(currentPage);	
	}
	
	public final void setCurrentPage(int pageNumber) {
		currentPage = pageNumber;
		
		for (int i = 0; i < dots.size(); i++) {
			ImageView currentView = (ImageView) dots.get(i);
			
			if (i == currentPage) {
				currentView.setImageResource(selectedResId);
			} else {
				currentView.setImageResource(unselectedResId);
			}
			
		}
	}
}
