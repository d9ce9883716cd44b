/*
 * Applies each Baidu location fix to the activity's map. It sets the location data, animates the
 * map centre to the fix and starts a reverse geocode through the activity's GeoCoder. All map
 * objects belong to BNaviMapActivity and are reached through its fields.
 */
package com.ad.adas.navigator;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

public final class MapLocationListener
  implements BDLocationListener
{
	final BNaviMapActivity activity;

	public MapLocationListener(BNaviMapActivity activity)
	{
		this.activity = activity;
	}

	public final void onReceiveLocation(BDLocation location)
	{
		// mapView is null after onDestroy, so late fixes are dropped.
		if ((location != null) && (this.activity.mapView != null))
		{
		// Accuracy comes from the fix's radius; the direction is a fixed value, not taken from the
		// fix.
		MyLocationData data = new MyLocationData.Builder().accuracy(location.getRadius()).direction(100.0F).latitude(location.getLatitude()).longitude(location.getLongitude()).build();
		this.activity.baiduMap.setMyLocationData(data);
		LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
		MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);
		// Every fix recentres the map on the user.
		this.activity.baiduMap.animateMapStatus(mapStatusUpdate);
//		实现反地理编码
		ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
		reverseGeoCodeOption.location(latLng);
		// Each fix starts a reverse geocode, which refreshes currentCity and startPoint in the
		// activity.
		this.activity.geoCoder.reverseGeoCode(reverseGeoCodeOption);
		}
	}
}
