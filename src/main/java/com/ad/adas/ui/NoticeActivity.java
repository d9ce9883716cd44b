/*
 * Shows the notice layout and closes when the button with id know is clicked. The activity
 * registers itself as that button's click listener.
 */
package com.ad.adas.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.ad.adas.R;

public class NoticeActivity extends Activity implements OnClickListener
{
	
	private Button closeButton;
	
	public void onClick(View view)
	{
		// Clicks from any other view are ignored.
		if(view.getId() == R.id.know)
			finish();
	}

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        closeButton = (Button)findViewById(R.id.know);
        closeButton.setOnClickListener(this);
    }
}
