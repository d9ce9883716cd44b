/*
 * Shows one sensor's temperature and pressure from a TpmsMessage and turns an alarm into a pulsing
 * background plus BleActivity's looping alarm sound. The owner sets index, data and study bar,
 * then calls refresh to redraw. Clicking toggles the shared StudyDeleteBar and points it at this
 * view's index.
 */
package com.ad.adas.ble;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ad.adas.ble.protocol.TpmsMessage;
import com.ad.adas.R;

public class SensorInfoView extends LinearLayout implements View.OnClickListener {

	private boolean blinking = false;

	private int index;

	private ObjectAnimator blinkAnimator;

	private TextView titleView;
	private TextView temperatureView;
	private TextView pressureView;
	private TextView valueView;
	private TextView labelView;

	private Drawable defaultBackground;
	private Drawable lightbarBackground;
	private Drawable transparentBackground;

	private Context context;

	private StudyDeleteBar studyBar;

	private TpmsMessage sensorData;

	public SensorInfoView(Context context) {
		super(context);
	}

	public SensorInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.sensor_info_view, this, true);

		titleView = (TextView) view.findViewById(R.id.title);
		temperatureView = (TextView) view.findViewById(R.id.temperature_label);
		pressureView = (TextView) view.findViewById(R.id.pressure_label);
		valueView = (TextView) view.findViewById(R.id.value);
		labelView = (TextView) view.findViewById(R.id.label);

		this.context = context;

		lightbarBackground = context.getResources().getDrawable(R.drawable.lightbar);
		transparentBackground = context.getResources().getDrawable(R.drawable.transparent);

		// Alpha falls to 0 over 200 ms and returns, repeating forever, so the view pulses until
		// stopBlink cancels it.
		blinkAnimator = ObjectAnimator.ofFloat(this, "alpha", new float[] { 0.0F });
		blinkAnimator.setInterpolator(new DecelerateInterpolator());
		blinkAnimator.setDuration(200L);
		blinkAnimator.setRepeatCount(-1);
		blinkAnimator.setRepeatMode(ValueAnimator.REVERSE);
		blinkAnimator.addListener(new SensorFadeListener(this));

		setOnClickListener(this);
		setClickable(true);
		setFocusable(true);

		this.context = context;
		// Captured after inflation so stopBlink can restore it.
		defaultBackground = getBackground();
	}

	public SensorInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public final void refresh() {
		int temperature = -1;
		if ((sensorData != null) && (!sensorData.isSent())) {
			temperature = sensorData.getTemperature();
		}
		// -1 means missing data or data marked sent and shows a dash; otherwise the raw value is
		// offset by 40, so a raw 65 shows as 25 C°.
		temperatureView.setText(temperature < 0 ? "——" : (temperature - 40) + " C°");

		int pressure = -1;
		if ((sensorData != null) && (!sensorData.isSent())) {
			pressure = sensorData.getPressure();
		}
		pressureView.setText(pressure < 0 ? "——" : pressure + " kpa");

		if (sensorData != null) {
			// The blinking flag makes sound and animation start once per alarm, not on every
			// refresh. With no data the blink state is left unchanged.
			if (sensorData.hasAlarm()) {
				if (!blinking) {
					BleActivity.playSound();
					// Even indexes blink on the light bar, odd ones on a transparent background.
					if (index % 2 == 0) {
						setBackground(lightbarBackground);
					} else {
						setBackground(transparentBackground);
					}
					blinkAnimator.start();
					blinking = true;
				}
			} else {
				stopBlink();
			}
		}
	}

	public final void setIndex(int index) {
		this.index = index;
	}

	public final void setStudyBar(StudyDeleteBar bar) {
		studyBar = bar;
	}

	public final void setSensorData(TpmsMessage data) {
		sensorData = data;
	}

	/**
	 * The sound is BleActivity's single static stream, so stopping here silences it for every
	 * view.
	 */
	public final void stopBlink() {
		if (blinking) {
			setBackground(defaultBackground);
			BleActivity.stopSound();
			blinkAnimator.cancel();
			blinking = false;
		}
	}

	@Override
	public void onClick(View view) {
		// Opening the bar points it at this view's index; closing sets -1, which makes its buttons
		// do nothing.
		if (studyBar != null) {
			if (studyBar.getVisibility() != VISIBLE) {
				studyBar.show();
				studyBar.setPosition(index);
			} else {
				studyBar.hide();
				studyBar.setPosition(-1);
			}
		}
	}

}
