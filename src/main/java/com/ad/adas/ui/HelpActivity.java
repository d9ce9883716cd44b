/*
 * Shows the help screen from a layout resource and finishes the activity when the close button is
 * tapped.
 */
package com.ad.adas.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.ad.adas.R;

/**
 * 显示使用帮助文档的窗口
 * @File: HelpActivity.java 
 * @Package com.ad.adas.ui 
 *
 */
public class HelpActivity  extends Activity implements View.OnClickListener{

	private ImageButton closeButton;
			
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_help);
		
		closeButton = (ImageButton) findViewById(R.id.closeBt);
		closeButton.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		// Only the close button is registered here, and finish ends this activity.
		switch(v.getId()){
		case R.id.closeBt:
			finish();
			break;
		}
		
	}
}
