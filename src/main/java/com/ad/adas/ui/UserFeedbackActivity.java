/*
 * Shows the feedback layout and finishes the activity when the back view is clicked.
 */
package com.ad.adas.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.ad.adas.R;

public class UserFeedbackActivity extends Activity implements View.OnClickListener {
    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
    }

    @Override
    public void onClick(View v) {
        // onCreate registers no listener, so this runs only where the layout or other code wires
        // this activity up as the click handler.
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
