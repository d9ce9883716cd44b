/*
 * Handles a pick from the search dropdown. An entry with no coordinates, such as a history string,
 * is geocoded, and the result arrives in BNaviMapActivity.onGetGeoCodeResult. An entry with
 * coordinates is marked on the map directly and becomes the destination.
 */
package com.ad.adas.navigator;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.ad.adas.R;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.navisdk.BNaviPoint;

final class PoiItemClickListener
  implements AdapterView.OnItemClickListener
{
  final BNaviMapActivity activity;

  PoiItemClickListener(BNaviMapActivity activity)
  {
    this.activity = activity;
  }

  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
//	  获取点击的条目
    PoiInfo poiInfo = (PoiInfo)parent.getItemAtPosition(position);
//    先获得PoiInfo才能获得对应的LatLng
    if (poiInfo != null)
    {
    	// POI search results carry a location. History entries built by refreshSuggestions leave
    	// it null, so they take the geocode branch.
    	LatLng latLng = poiInfo.location;
//      没有定位，调用GeoCodeResult方法
      if (latLng == null)
      {
    	// The last reverse-geocoded city narrows the geocode, or an empty string if none is known.
    	// Nothing is sent when the geocoder is null.
    	String city = (String)this.activity.currentCity.get();
    	if (this.activity.geoCoder != null)
        {
    		this.activity.geoCoder.geocode(new GeoCodeOption().city(TextUtils.isEmpty(city) ? "" : city).address(PoiSearchAdapter.describeAddress(poiInfo)));
        }
      }
      else
      {
//      已经定位了,清除原来的替换上新的终点
      this.activity.baiduMap.clear();
//      将从输入框获得的终点标识加上去
      MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_mymarker));
//      把加上了的定位图层添加进去
      this.activity.baiduMap.addOverlay(markerOptions);
      this.activity.baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
      this.activity.baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(this.activity.baiduMap.getMaxZoomLevel()));
      // The POI name, not its address, becomes the destination's display name.
      BNaviPoint endPoint = new BNaviPoint(latLng.longitude, latLng.latitude, poiInfo.name, BNaviPoint.CoordinateType.BD09_MC);

//      将选中的目的地设为终点,然后设定模式
      this.activity.endPoint.set(endPoint);
      // Switches to NAVIGATOR at once, whether or not startPoint has been set yet;
      // onGetGeoCodeResult checks startPoint before switching.
      this.activity.setMode(Mode.NAVIGATOR);
      }
    }
  }
}
