// Stand-in for the Umeng feedback agent: opens the app's own feedback screen.
package com.umeng.fb;

import android.content.Context;
import android.content.Intent;

public class FeedbackAgent {
    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context;
    }

    public void startFeedbackActivity() {
        context.startActivity(new Intent().setClassName(context, "com.ad.adas.ui.UserFeedbackActivity"));
    }

    /**
     * Does nothing here, while Umeng's agent fetches new replies.
     */
    public void sync() {
    }
}
