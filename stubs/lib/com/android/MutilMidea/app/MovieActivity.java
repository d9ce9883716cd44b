// Stand-in for the movie player the app opens a downloaded camera video in (outside code the project does not
// hold): plays the intent's video in a VideoView under the intent's title; back closes it.
package com.android.MutilMidea.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

public class MovieActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra(Intent.EXTRA_TITLE));
        layout.addView(title);
        VideoView video = new VideoView(this);
        layout.addView(video, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(layout);
        video.setVideoURI(getIntent().getData());
        video.start();
    }
}
