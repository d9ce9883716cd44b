/*
 * Runs when the navigator is ready to open guidance. It saves the current search text to the front
 * of the history, stops the music service, and opens BNavigatorActivity with the navigator's
 * bundle.
 */
package com.ad.adas.navigator;

import android.content.Intent;
import android.os.Bundle;

import com.ad.adas.music.PlayMusicService;
import com.baidu.navisdk.BaiduNaviManager;

final class NavigationStartListener
  implements BaiduNaviManager.OnStartNavigationListener
{
  final BNaviMapActivity activity;

  NavigationStartListener(BNaviMapActivity activity)
  {
    this.activity = activity;
  }

  public final void onJumpToDownloader()
  {
  }

  public final void onJumpToNavigator(Bundle bundle)
  {
//  	将搜索框当中的内容添加到历史当中
    if ((this.activity.searchInput != null) && (this.activity.searchInput.getText() != null))
    {
//    	被搜索框的内容
      String search = this.activity.searchInput.getText().toString();
      // An empty search is not saved. A duplicate is removed first and then re-added at the front,
      // so each string appears once.
      if ((search != null) && (search.length() != 0))
      {
//      	移除历史中相同的记录
        for (int i = 0; i < this.activity.history.size(); i++)
          if (((String)this.activity.history.get(i)).equals(search))
          {
            this.activity.history.remove(i);
            break;
          }
//        历史超过5条时删除多余的
        this.activity.history.addFirst(search);
        // History holds at most five entries before addFirst, so at most six after it. Example:
        // with six entries the loop runs once (j=0, 0 < 1) and removes index 5, the oldest.
        if (this.activity.history.size() > 5)
          for (int j = 0; j < -5 + this.activity.history.size(); j++)
            this.activity.history.remove(j + 5);
      }
    }
//    启动
	Intent service = new Intent();
	service.setClass(this.activity, PlayMusicService.class);
	// Music playback is stopped before the guidance screen opens.
	this.activity.stopService(service);
	
    Intent intent = new Intent(this.activity, BNavigatorActivity.class);
    // The bundle from the navigator becomes the extras that BNavigatorActivity passes to
    // BNavigator.init.
    intent.putExtras(bundle);
    this.activity.startActivity(intent);//本界面，和逻辑层交互的界面
  }
}
