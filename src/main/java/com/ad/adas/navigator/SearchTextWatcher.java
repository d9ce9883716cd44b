/*
 * Reacts to each edit of the search box. With text and a known city it starts a city POI search,
 * whose results go to BNaviMapActivity.onGetPoiResult. With empty text it posts code 1 to
 * SuggestionHandler to show history again.
 */
package com.ad.adas.navigator;

import android.text.Editable;
import android.text.TextWatcher;

import com.baidu.mapapi.search.poi.PoiCitySearchOption;

final class SearchTextWatcher
  implements TextWatcher
{
  final BNaviMapActivity activity;

  SearchTextWatcher(BNaviMapActivity activity)
  {
    this.activity = activity;
  }

  public final void afterTextChanged(Editable text)
  {
  }

  public final void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
  }

  public final void onTextChanged(CharSequence text, int start, int before, int count)
  {
//  	当变化的时候，把原来的目前城市取出来
    String city = (String)this.activity.currentCity.get();
//    查询的字符串大于0
    if ((text.length() > 0) && (city != null) && (!city.equals("")))
    {
//    	开始根据字符串根据城市查询
    	this.activity.poiSearch.searchInCity(new PoiCitySearchOption().city(city).keyword(text.toString()));
    	// Typing puts the button back into LOCATION mode, so a new press geocodes the text instead
    	// of using an old destination.
    	this.activity.setMode(Mode.LOCATION);
    }
    else if (text.length() <= 0) {
//      恢复显示历史记录
    	this.activity.messageHandler.sendEmptyMessage(1);
    }
  }
}
