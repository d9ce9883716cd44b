/*
 * Shows the about screen for the app. onCreate inflates the layout, routes the close button to
 * this activity's onClick, and fills the version text by formatting a string resource with the
 * version name read from the package manager. Tapping the close button finishes the activity.
 */
package com.ad.adas.ui;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ad.adas.R;

/**
 * 关于应用程序的窗口,显示版本信息等.
 * @File: AboutActivity.java 
 * @Package com.ad.adas.ui 
 *
 */
public class AboutActivity extends Activity implements View.OnClickListener{

	private ImageButton closeButton;
	private TextView versionText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The layout must be set before findViewById, because lookups only find views that are
		// already inflated.
		setContentView(R.layout.activity_about);
		
		closeButton = (ImageButton) findViewById(R.id.closeBt);
		closeButton.setOnClickListener(this);
		
		versionText = (TextView) findViewById(R.id.versionText);
		
		//显示版本信息
		String content = String.format(getResources().getString(R.string.about_version_text),
				getVersionName());
		// The formatted resource takes the version name as its first argument. If the package
		// lookup failed, an empty string is put in its place.
		versionText.setText(content);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.closeBt:
			finish();
			break;
		}
		
	}
	
	/**
	 * 获取当前版本名
	 * @return String   
	 */
	private String getVersionName() 
	{  
	    // Starts empty, so a failed package lookup returns "" rather than null.
	    String version = ""; 
	    try {  
	        // Looks up the package by its literal name with no extra flags. Only versionName is
	        // read from the result.
	        PackageInfo pi=getPackageManager().getPackageInfo("com.ad.adas", 0); 
	        version = pi.versionName;  
	    } catch (PackageManager.NameNotFoundException e) 
	    {  
	        // On NameNotFoundException the message is logged under the error string resource as
	        // tag, and the method still returns the empty default.
	        Log.e(getString(R.string.error),e.getMessage());  
	    }
	    return version;  
	}
}
