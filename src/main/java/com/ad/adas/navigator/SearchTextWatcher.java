package com.ad.adas.navigator;

import android.text.Editable;
import android.text.TextWatcher;

import com.baidu.mapapi.search.poi.PoiCitySearchOption;

/**
 * On each edit, searches POIs in the current city, or restores the history list when the box is
 * emptied.
 */
final class SearchTextWatcher
  implements TextWatcher
{
  final BNaviMapActivity activity;

  SearchTextWatcher(BNaviMapActivity paramBNaviMapActivity)
  {
    this.activity = paramBNaviMapActivity;
  }

  public final void afterTextChanged(Editable paramEditable)
  {
  }

  public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
//  	当变化的时候，把原来的目前城市取出来
    String str = (String)this.activity.currentCity.get();
//    查询的字符串大于0
    if ((paramCharSequence.length() > 0) && (str != null) && (!str.equals("")))
    {
//    	开始根据字符串根据城市查询
    	this.activity.poiSearch.searchInCity(new PoiCitySearchOption().city(str).keyword(paramCharSequence.toString()));
    	// Typing returns to LOCATION, so the button geocodes the new text instead of navigating to
    	// an older endPoint.
    	this.activity.setMode(Mode.LOCATION);
    }
    else if (paramCharSequence.length() <= 0) {
//      恢复显示历史记录
    	this.activity.messageHandler.sendEmptyMessage(1);
    }
  }
}
