/*
 * Clear button handler; emptying the box fires SearchTextWatcher's empty-text branch, which brings
 * the history list back.
 */
package com.ad.adas.navigator;

import android.view.View;

final class ClearClickListener
  implements View.OnClickListener
{
  final BNaviMapActivity activity;

  ClearClickListener(BNaviMapActivity paramBNaviMapActivity)
  {
    this.activity = paramBNaviMapActivity;
  }

  public final void onClick(View paramView)
  {
//  	将搜索框的内容清空
    this.activity.searchInput.setText("");
  }
}
