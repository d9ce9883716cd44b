/*
 * Finishes the held HttpServerActivity when the attached view is clicked, returning to whatever
 * screen lies beneath it in the back stack.
 */
package com.ad.adas.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class FinishClickListener implements OnClickListener {
	final HttpServerActivity httpServerActivity;
	FinishClickListener(HttpServerActivity httpServerActivity) {
		this.httpServerActivity = httpServerActivity;
	}
	@Override
	public void onClick(View v) {
		httpServerActivity.finish();
	}
}
