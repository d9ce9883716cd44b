/*
 * Slide-in bar with delete and study buttons acting on the sensor position set by SensorInfoView;
 * at position -1 the buttons do nothing. onFinishInflate builds the show and hide animations and
 * wires the buttons, so show and hide need inflation to have finished first.
 */
package com.ad.adas.ble;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;

import com.ad.adas.ble.protocol.TpmsProtocolHelper;
import com.ad.adas.R;

public class StudyDeleteBar extends FrameLayout implements View.OnClickListener {

	private AnimatorSet hideAnimator;
	private AnimatorSet showAnimator;
	private Button deleteButton;
	private Button studyButton;
	private Context context;
	private int slideOffset;

	private int position = -1;

	private boolean hidden = true;

	public StudyDeleteBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public StudyDeleteBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	/**
	 * Both are cancelled first so a show and a hide never run against each other.
	 */
	private void cancelAnimations() {
		showAnimator.cancel();
		hideAnimator.cancel();
	}

	public final void show() {
		cancelAnimations();
		showAnimator.start();
		hidden = false;
	}

	public final void setPosition(final int position) {
		this.position = position;
	}

	public final void hide() {
		cancelAnimations();
		hideAnimator.start();
		hidden = true;
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		
		// Delete calls removeSensor and study calls startPairing on the protocol helper for the
		// chosen position, then the bar hides; the position itself stays set.
		if (position != -1) {
			TpmsProtocolHelper bleHelper = TpmsProtocolHelper.getInstance();
			switch (id) {
			case R.id.delete:
				bleHelper.removeSensor(position);
				hide();
				break;
			case R.id.study:
				bleHelper.startPairing(position);
				hide();
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		Resources res = getResources();
		slideOffset = res.getDimensionPixelSize(R.dimen.slide_offset);
		// Starts invisible and shifted left by slideOffset; show fades alpha to 1 and slides to 0
		// over 200 ms, hide does the reverse over 175 ms.
		setAlpha(0.0F);
		ObjectAnimator fadeIn = ObjectAnimator.ofFloat(this, "alpha", new float[] { 1.0F });
		fadeIn.setInterpolator(new DecelerateInterpolator());
		showAnimator = new AnimatorSet();
		AnimatorSet.Builder builder = showAnimator.play(fadeIn);
		setTranslationX(-slideOffset);
		builder.with(ObjectAnimator.ofFloat(this, "translationX", new float[] { 0.0F }));
		showAnimator.setDuration(200L);
		showAnimator.addListener(new StudyBarShowListener(this));
		ObjectAnimator fadeOut = ObjectAnimator.ofFloat(this, "alpha", new float[] { 0.0F });
		fadeOut.setInterpolator(new AccelerateInterpolator());
		hideAnimator = new AnimatorSet();
		AnimatorSet.Builder hideBuilder = hideAnimator.play(fadeOut);
		hideBuilder.with(ObjectAnimator.ofFloat(this, "translationX", new float[] { -slideOffset }));
		hideAnimator.setDuration(175L);
		hideAnimator.addListener(new StudyBarHideListener(this));

		deleteButton = (Button) findViewById(R.id.delete);
		studyButton = (Button) findViewById(R.id.study);

		deleteButton.setOnClickListener(this);
		studyButton.setOnClickListener(this);

	}

}
