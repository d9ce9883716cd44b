package com.ad.adas.navigator;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

public final class LocationListener2
  implements BDLocationListener
{
	final BNaviMapActivity activity;

	public LocationListener2(BNaviMapActivity paramBNaviMapActivity)
	{
		this.activity = paramBNaviMapActivity;
	}

	public final void onReceiveLocation(BDLocation paramBDLocation)
	{
		// mapView is null after onDestroy, so late fixes are dropped.
		if ((paramBDLocation != null) && (this.activity.mapView != null))
		{
		MyLocationData data = new MyLocationData.Builder().accuracy(paramBDLocation.getRadius()).direction(100.0F).latitude(paramBDLocation.getLatitude()).longitude(paramBDLocation.getLongitude()).build();
		this.activity.baiduMap.setMyLocationData(data);
		LatLng localLatLng = new LatLng(paramBDLocation.getLatitude(), paramBDLocation.getLongitude());
		MapStatusUpdate localMapStatusUpdate = MapStatusUpdateFactory.newLatLng(localLatLng);
		// Every fix recentres the map on the user.
		this.activity.baiduMap.animateMapStatus(localMapStatusUpdate);
//		实现反地理编码
		ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
		reverseGeoCodeOption.location(localLatLng);
		// Each fix starts a reverse geocode, which refreshes currentCity and startPoint in the
		// activity.
		this.activity.geoCoder.reverseGeoCode(reverseGeoCodeOption);
		}
	}
}
