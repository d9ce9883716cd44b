/*
 * Shows the ped layout, which closes when closeImage is tapped or the Back key is pressed. Each
 * time the activity resumes, it also posts a PedFinishRunnable for this activity, to run one
 * second later. Home falls through to the superclass, while Menu and Power are only logged and
 * reported as handled.
 */
package com.ad.adas.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.ad.adas.R;

public class PedActivity extends Activity implements OnClickListener{

	private ImageView closeImage;
	/**
	 * Created when the activity is constructed, so posted tasks run on that thread's looper.
	 */
	private Handler handler = new Handler();
	
	public void onClick(View view)
	{
		if(view.getId() == R.id.closeImage)
			finish();
	}

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ped);
        closeImage = (ImageView)findViewById(R.id.closeImage);
        closeImage.setOnClickListener(this);
    }

    protected void onDestroy()
    {
        super.onDestroy();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Starts true, so Menu, Back and Power report the key as handled; Home and the default
        // case take the superclass result instead.
        boolean handled = true;
        switch(keyCode){
        case KeyEvent.KEYCODE_HOME: 
            System.out.println("KEYCODE_HOME");
            // falls through to the default handling
        default:
        	handled = super.onKeyDown(keyCode, event);
        	break;

        case KeyEvent.KEYCODE_MENU: 
            System.out.println("KEYCODE_MENU");
            break;

        case KeyEvent.KEYCODE_BACK: 
            System.out.println("KEYCODE_BACK");
            finish();
            break;

        case KeyEvent.KEYCODE_POWER: 
            System.out.println("KEYCODE_POWER"); 
            break;
        }    	
        return handled;
    }

    protected void onPause()
    {
        super.onPause();
    }

    protected void onResume()
    {
        super.onResume();
        // Every resume posts another one-second delayed task.
        handler.postDelayed(new PedFinishRunnable(this), 1000L);
    }

    protected void onStart()
    {
        super.onStart();
    }

    protected void onStop()
    {
        super.onStop();
    }  
}
