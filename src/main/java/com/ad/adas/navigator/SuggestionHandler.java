/*
 * Runs on the activity's main-thread looper, where suggestion list updates from search callbacks
 * are applied before the adapter is refreshed.
 */
package com.ad.adas.navigator;

import android.os.Handler;
import android.os.Message;

final class SuggestionHandler extends Handler
{
	final BNaviMapActivity activity;

	SuggestionHandler(BNaviMapActivity activity)
	{
		this.activity = activity;
	}

	public final void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		// Empty search text: show history only and switch to NAVIGATOR mode.
		case 1:
//			刷新之后将显示的目的地放上去
			this.activity.refreshSuggestions();
			this.activity.adapter.notifyDataSetChanged();
			this.activity.setMode(Mode.NAVIGATOR);
			break;
		// Non-empty POI results replace the whole dropdown list.
		case 2:
//			加载查询到的结果，并刷新
			this.activity.suggestions.clear();
			this.activity.suggestions.addAll(this.activity.poiResults);
			this.activity.adapter.notifyDataSetChanged();
			break;
		// No POI results: history is shown, and the empty result list adds nothing.
		case 3:
//			将目的地先放上去，再加上目的地的源
			this.activity.refreshSuggestions();
			this.activity.suggestions.addAll(this.activity.poiResults);
			this.activity.adapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}
}
