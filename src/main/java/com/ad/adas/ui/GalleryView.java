/*
 * A Gallery that tilts each child around its vertical axis by an angle based on how far the
 * child's center is from the gallery's center. onSizeChanged records the center of the padded
 * content area. getChildStaticTransformation, turned on by both constructors, builds a Camera
 * rotation matrix for each child from that center.
 */
package com.ad.adas.ui;

import android.content.Context;
import android.graphics.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * 图集控件,根据子项相对中心的位置计算旋转角度
 * @File: GalleryView.java 
 * @Package com.ad.adas.ui 
 *
 */
public class GalleryView extends Gallery {

	/**
	 * Cap on the tilt, in degrees, in either direction.
	 */
	private int maxRotation = 30; //最大旋转角度
	private int defaultRotation = -60; //默认旋转角度
	private Camera camera = new Camera();
	/**
	 * Horizontal center of the content area, set in onSizeChanged. It is 0 until the first size
	 * change.
	 */
	private int centerX ;
	
	public GalleryView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		// Without this, the framework does not call getChildStaticTransformation for the children.
		setStaticTransformationsEnabled(true);
	}
	
	public GalleryView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		setStaticTransformationsEnabled(true);
	}

	@Override
	protected boolean getChildStaticTransformation(View child, Transformation t) {
		int childCenter = child.getLeft() + child.getWidth()/2;
		int childWidth = child.getWidth();
		int rotationAngle;
		
		t.clear();
		t.setTransformationType(Transformation.TYPE_MATRIX);
		
		// A child whose center lies within half its own width of the gallery center is drawn flat.
		if(childCenter< (centerX + (childWidth>>1)) && childCenter> (centerX - (childWidth>>1))){
			rotationAngle = 0;
		} else {
			// The angle is offset divided by childWidth times maxRotation, truncated, and its sign
			// follows the offset. With width 200, an offset of 150 gives 22. An offset of 500
			// gives 75, which the next step clamps to 30.
			rotationAngle = (int) ((childCenter - centerX)/(float)childWidth*maxRotation);
			
			if (Math.abs(rotationAngle) > maxRotation) {
                rotationAngle = (rotationAngle < 0) ? -maxRotation : maxRotation;
            }
		}
		
		// The angle turns the child about its vertical center line.
		camera.save();
		// One Camera is shared by all children, so save and restore bracket each rotation and keep
		// one child's angle out of the next.
		camera.rotateY(rotationAngle);
		camera.getMatrix(t.getMatrix());
		camera.restore();
		// The camera matrix pivots on the child's top-left corner. Shifting by minus half the size
		// before and plus half after moves the pivot to the child's middle.
		t.getMatrix().preTranslate(-childWidth / 2, -child.getHeight() / 2);
		t.getMatrix().postTranslate(childWidth / 2, child.getHeight() / 2);

		Log.e("View", String.format("childCenter=%d,childWidth=%d,mCoveflowCenter=%d,rotationAngle=%d", childCenter,childWidth,centerX,rotationAngle));
		
		// Returning true makes the framework apply t when drawing the child.
		return true;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Center of the area inside the left and right padding. For example, width 800 with
		// paddings 20 and 40 gives 740/2 + 20 = 390.
		centerX = (this.getWidth() - this.getPaddingLeft() - this.getPaddingRight()) / 2 + this.getPaddingLeft();
		
		super.onSizeChanged(w, h, oldw, oldh);
	}

}
