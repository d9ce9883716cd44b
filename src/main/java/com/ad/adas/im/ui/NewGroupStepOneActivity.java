/*
 * Plain activity that only shows the first new-group step layout; it does not bind to ImService.
 */
package com.ad.adas.im.ui;

import android.app.Activity;
import android.os.Bundle;

import com.ad.adas.R;

public class NewGroupStepOneActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newgroupstepone);
	}

}
