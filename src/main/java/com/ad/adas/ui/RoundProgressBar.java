/*
 * Draws a circular progress indicator: a full ring in the background color, then an arc from the
 * top covering progress/max of the circle in the progress color. Colors, stroke width, max and
 * style come from layout attributes. setProgress is synchronized and uses postInvalidate, so it
 * can be called off the UI thread.
 */
package com.ad.adas.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ad.adas.R;

public class RoundProgressBar extends View {
	private Paint paint = new Paint();
	private int backgroundColor;
	private int progressColor;
	private int textColor;

	private int max;
	private int progress;
	private boolean showText;

	private int style;

	private float textSize;
	private float strokeWidth;

	public RoundProgressBar(Context context) {
		this(context, null);
	}

	public RoundProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.RoundProgressBar);
		// Default colors are fully transparent for the ring and opaque red for the arc; max
		// defaults to 100 and style to 0.
		backgroundColor = ta.getColor(R.styleable.RoundProgressBar_roundColor, 0);
		progressColor = ta.getColor(R.styleable.RoundProgressBar_roundProgressColor, 0xFFFF0000);
		textColor = ta.getColor(R.styleable.RoundProgressBar_textColor, 0xFF00FF00);
		textSize = ta.getDimension(R.styleable.RoundProgressBar_textSize, 15);
		strokeWidth = ta.getDimension(R.styleable.RoundProgressBar_roundWidth, 5);
		max = ta.getInteger(R.styleable.RoundProgressBar_max, 100);
		showText = ta.getBoolean(R.styleable.RoundProgressBar_textIsDisplayable, true);
		style = ta.getInt(R.styleable.RoundProgressBar_style, 0);
		ta.recycle();
	}

	public final synchronized int getProgress() {
		return progress;
	}

	/**
	 * Negative values throw; values above max are clamped to max, so the check after the clamp
	 * always passes.
	 */
	public final synchronized void setProgress(int progress) {
		if (progress < 0) {
			throw new IllegalArgumentException("progress not less than 0");
		}
		if (progress > max) {
			progress = max;
		}
		if (progress <= max) {
			this.progress = progress;
			postInvalidate();
		}

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// The center comes from the width alone and the radius is inset by half the stroke so the
		// stroke stays inside: width 100 and stroke 5 give center 50 and radius 47.
		int center = getWidth() / 2;
		int radius = (int) (center - strokeWidth / 2);

		paint.setColor(backgroundColor);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		paint.setAntiAlias(true);
		canvas.drawCircle(center, center, radius, paint);

		paint.setStrokeWidth(strokeWidth);
		paint.setColor(progressColor);

		RectF oval = new RectF(center - radius, center - radius, center
				+ radius, center + radius);

		switch (style) {
		case 0:
			paint.setStyle(Paint.Style.STROKE);
			// Integer sweep starting at 270 degrees (the top), drawn clockwise: progress 25 of 100
			// gives a 90-degree arc.
			canvas.drawArc(oval, 270, progress * 360 / max, false, paint);
			break;
		case 1:
			// Style 1 draws a filled wedge through the center, skipped at zero progress; any other
			// style draws only the ring.
			paint.setStyle(Paint.Style.FILL_AND_STROKE);
			if (progress != 0)
				canvas.drawArc(oval, 270, progress * 360 / max, true, paint);
			break;
		default:
		}

	}
}
