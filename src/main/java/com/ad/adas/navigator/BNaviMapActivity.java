/*
 * Map screen where the user picks a destination and starts turn-by-turn guidance. onCreate sets up
 * the navigation engine if it is not ready, creates the geocoder, POI and suggestion searches with
 * this activity as their result listener, loads saved history and starts the location client.
 * Typing runs city POI searches through SearchTextWatcher; the results reach onGetPoiResult and
 * are shown in the dropdown through SuggestionHandler. The main button either geocodes the typed
 * text or launches navigation from startPoint to endPoint, depending on mode. The fields are
 * package-visible so the helper listener classes can read and change them, and history is written
 * back in onStop.
 */
package com.ad.adas.navigator;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.ad.adas.MainActivity;
import com.ad.adas.MyApplication;
import com.ad.adas.R;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.navisdk.BNaviPoint;
import com.baidu.navisdk.BaiduNaviManager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 分支导航 包括定位和导航
 * 
 */
public class BNaviMapActivity extends Activity implements View.OnClickListener,
		OnGetGeoCoderResultListener, OnGetPoiSearchResultListener,OnGetSuggestionResultListener{
	/**
	 * Map, search and location objects are created in onCreate and released in onDestroy. mapView
	 * is set to null there, so MapLocationListener ignores any fix that arrives afterwards.
	 */
	MapView mapView;
	BaiduMap baiduMap;
	GeoCoder geoCoder;
	LocationClient locationClient;
	PoiSearch poiSearch;
	SuggestionSearch suggestionSearch;
	PoiSearchAdapter adapter;
	InstantAutoComplete searchInput;
	
	public MapLocationListener locationListener = new MapLocationListener(this);
	boolean locatedOnce = true;

	/**
	 * Backing list of the dropdown adapter, holding PoiInfo objects; history entries appear here
	 * as PoiInfo with only the address set.
	 */
	ArrayList suggestions = new ArrayList();
	/**
	 * City name from the last successful reverse geocode; while it is null or empty,
	 * SearchTextWatcher starts no POI search and geocoding gets an empty city.
	 */
	AtomicReference currentCity = new AtomicReference();

	/**
	 * Start point of the route, built in onGetReverseGeoCodeResult from the geocoded location and
	 * street name.
	 */
	AtomicReference startPoint = new AtomicReference();
	/**
	 * Destination, set either by onGetGeoCodeResult or by PoiItemClickListener when a result with
	 * coordinates is picked; navigation launches only when both points are set.
	 */
	AtomicReference endPoint = new AtomicReference();
	/**
	 * Decides what the main button does: LOCATION geocodes the typed text, NAVIGATOR launches
	 * guidance.
	 */
	Mode mode = Mode.LOCATION;
	/**
	 * Created at the end of onCreate; receives codes 1 to 3 from SearchTextWatcher and
	 * onGetPoiResult.
	 */
	Handler messageHandler;

	Button navigateButton;
	private ImageView clearButton;

	Handler delayHandler = new Handler();
	
	/**
	 * Past search strings, newest first and never more than five after trimming; saved under the
	 * keys "1" to "5", with "1" the newest.
	 */
	LinkedList history = new LinkedList();

	/**
	 * Latest POI search results; SuggestionHandler copies them into suggestions.
	 */
	List poiResults = new ArrayList();
	
	private TextWatcher textWatcher = new SearchTextWatcher(this);

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_navigator);
		// Map
		if (!BaiduNaviManager.getInstance().checkEngineStatus(this)) {
			EngineInitListener engineListener = new EngineInitListener(this);
			String sdcardPath = null;
			String state = Environment.getExternalStorageState();
			// sdcardPath stays null when external storage is not mounted, and is passed to
			// initEngine as null.
			if (Environment.MEDIA_MOUNTED.equalsIgnoreCase(state)) {
				sdcardPath = Environment.getExternalStorageDirectory()
						.toString();
			}
			BaiduNaviManager.getInstance().initEngine(this, sdcardPath,
					engineListener, new AuthListener(this));
		}
		suggestionSearch = SuggestionSearch.newInstance();
		suggestionSearch.setOnGetSuggestionResultListener(this);

		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(this);

		poiSearch = PoiSearch.newInstance();
		poiSearch.setOnGetPoiSearchResultListener(this);

		SharedPreferences preferences = getSharedPreferences(
				"pref_navigation_history", MODE_PRIVATE);
		// Reads keys "1" to "5" in order and skips empty values, so gaps are dropped and the list
		// keeps newest-first order.
		for (int i = 0; i < 5; i++) {
			String h = preferences.getString(String.valueOf(i + 1), "");
			if (!h.equals("")) {
				history.add(h);
			}
		}

		searchInput = (InstantAutoComplete) findViewById(R.id.searchkey);

		//搜索请求获得的返回结果
		adapter = new PoiSearchAdapter(this, suggestions);
		searchInput.setAdapter(adapter);
		// Fills the dropdown with history before anything is typed.
		refreshSuggestions();
		// InstantAutoComplete stores this value, but its enoughToFilter ignores it and always
		// allows filtering.
		searchInput.setThreshold(1);
		searchInput.addTextChangedListener(textWatcher);

		searchInput.setTextColor(Color.BLACK);

		searchInput.setOnItemClickListener(new PoiItemClickListener(this));
		searchInput.setOnTouchListener(new SearchTouchListener(this));

		navigateButton = (Button) findViewById(R.id.toNaviBtn);
		navigateButton.setOnClickListener(this);

		findViewById(R.id.map_btn).setOnClickListener(this);
		findViewById(R.id.close_button).setOnClickListener(this);

		mapView = (MapView) findViewById(R.id.bmapView);
		baiduMap = mapView.getMap();
		baiduMap.setMyLocationEnabled(true);

		locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(locationListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		option.setScanSpan(1);
		option.setIsNeedAddress(true);
		locationClient.setLocOption(option);
		locationClient.start();
		//清除按钮
		clearButton = ((ImageView) findViewById(R.id.clear_search));
		clearButton.setOnClickListener(new ClearClickListener(this));

		// Must run after navigateButton is looked up, because setMode writes the button text; the
		// screen starts in LOCATION mode.
		setMode(mode);

		messageHandler = new SuggestionHandler(this);

		MyApplication.getInstance();
		MyApplication.addActivity(this);

	}

	final void setMode(Mode mode) {
		this.mode = mode;
		if (this.mode == Mode.LOCATION) {
			navigateButton.setText(R.string.navi_btn_map);
		} else {
			navigateButton.setText(R.string.navi_btn_navi);
		}
	}

	@Override
	protected void onStop() {
		SharedPreferences preferences = getSharedPreferences("pref_navigation_history", MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		// Index i is written to key i+1, matching how onCreate reads it back; commit writes
		// synchronously before the activity stops.
		for (int i = 0; i < history.size(); i++) {
			editor.putString(String.valueOf(i + 1), (String) history.get(i));
		}
		editor.commit();
		super.onStop();
	}

	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		stopLocation();
		geoCoder.destroy();
		suggestionSearch.destroy();
		poiSearch.destroy();
		baiduMap.setMyLocationEnabled(false);
		mapView.onDestroy();
		mapView = null;

		MyApplication.getInstance();
		MyApplication.destroyProcess(this);
	}

	/**
	 * The started check and the null reset make repeated calls harmless: finish and onDestroy both
	 * call this. Once the client is null, the map button click does nothing.
	 */
	private void stopLocation() {
		if (locationClient != null && locationClient.isStarted()) {
			locationClient.unRegisterLocationListener(locationListener);
			locationClient.stop();
			locationClient = null;
		}
	}

	/**
	 * Rebuilds the dropdown from history only. Each entry has no location, so clicking it sends
	 * PoiItemClickListener down the geocode path.
	 */
	final void refreshSuggestions() {
		suggestions.clear();
		for (String his : (LinkedList<String>) history) {
			PoiInfo info = new PoiInfo();
			info.address = his;
			suggestions.add(info);
		}
	}

	@Override
	public void finish() {
		stopLocation();
		startActivity(new Intent(this, MainActivity.class));
		super.finish();
	}
	
	/**
	 * 
	 * 后退 
	 */
	@Override
	public void onBackPressed() {
		finish();
	}

	/**
	 * 反地理编码
	 * @param result
	 */
	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		// A null result or RESULT_NOT_FOUND shows a toast. Other error codes fail the inner
		// NO_ERROR check and are dropped without a message.
		if (result != null
				&& result.error != SearchResult.ERRORNO.RESULT_NOT_FOUND) {// 检索成功
			if (result.error == SearchResult.ERRORNO.NO_ERROR
					&& result.getAddressDetail() != null) {
				// 逆地地理编码
				ReverseGeoCodeResult.AddressComponent address = result
						.getAddressDetail();
				LatLng location = result.getLocation();

				String city = address.city;
				currentCity.set(city);
				// The street name becomes the display name of the start point.
				BNaviPoint startPoint = new BNaviPoint(location.longitude,location.latitude, address.street, BNaviPoint.CoordinateType.BD09_MC);
				this.startPoint.set(startPoint);
			}
		} else {
			Toast.makeText(this, R.string.no_response, Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * 地理编码
	 * 获取输入地点LatLng信息
	 */
	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
		if (result != null
				&& result.error != SearchResult.ERRORNO.RESULT_NOT_FOUND) {
			if (result.error == SearchResult.ERRORNO.NO_ERROR) {
				// Clears old overlays so only the new destination marker stays, then centres the
				// map on it and zooms in to the maximum level.
				baiduMap.clear();
				LatLng location = result.getLocation();
				MarkerOptions overlay = new MarkerOptions()
						.position(location).icon(
								BitmapDescriptorFactory
										.fromResource(R.drawable.icon_mymarker));
				baiduMap.addOverlay(overlay);
				baiduMap.setMapStatus(MapStatusUpdateFactory
						.newLatLng(result.getLocation()));
				baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(baiduMap
						.getMaxZoomLevel()));
				BNaviPoint endPoint = new BNaviPoint(location.longitude,
						location.latitude,
						result.getAddress(), BNaviPoint.CoordinateType.BD09_MC);
				this.endPoint.set(endPoint);
				//判断开始定位点是否存在
				if (startPoint.get() != null) {
					setMode(Mode.NAVIGATOR);
				}
			}
		} else {
			Toast.makeText(this, "定位失败，无法找到位置!", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 根据返回结果选择处理
	 * 
	 * @param poiResult
	 */
	@Override
	public void onGetPoiResult(PoiResult poiResult) {
		if (poiResult != null
				&& poiResult.error != SearchResult.ERRORNO.RESULT_NOT_FOUND) {// 检索成功
			if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
				// Replaces the stored list. The handler then shows it (code 2) or falls back to
				// history plus the empty list (code 3). Error codes other than NO_ERROR change
				// nothing.
				poiResults = poiResult.getAllPoi();

				if (poiResults.size() <= 0) {//POI无结果返回
					messageHandler.sendEmptyMessage(3);
				} else {//返回查询的结果
					messageHandler.sendEmptyMessage(2);
				}

			}
		}
	}

	/**
	 * 根据详情返回提示
	 * @param result
	 */
	@Override
	public void onGetPoiDetailResult(PoiDetailResult result) {
		if (result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(this, getString(R.string.error_geocode_fail),
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, getString(R.string.geocode_success),
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onGetSuggestionResult(SuggestionResult result) {
		if (result != null
				&& result.error != SearchResult.ERRORNO.RESULT_NOT_FOUND) {// 检索成功
			if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			}
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.toNaviBtn) {
			//定位
			if (mode == Mode.LOCATION) {
				String search = "";
				String city = (String) currentCity.get();
				// In LOCATION mode nothing happens when the box is empty; an unknown city is sent
				// as an empty string. The answer arrives in onGetGeoCodeResult.
				if (searchInput != null && searchInput.getText() != null) {
					search = searchInput.getText().toString();
				}
				if (geoCoder != null && !TextUtils.isEmpty(search)) {
					geoCoder.geocode(new GeoCodeOption().city(
							TextUtils.isEmpty(city) ? "" : city).address(search));//输入关键词，搜到的城市
				}
			} else {
				//开始导航
				BNaviPoint startPoint = (BNaviPoint) this.startPoint.get();
				BNaviPoint endPoint = (BNaviPoint) this.endPoint.get();
				// The navigator gets the list [start, end]. NavigationStartListener handles its
				// callbacks and opens the guidance screen.
				if (startPoint != null && endPoint != null) {
					List points = new ArrayList();
					points.add(startPoint);
					points.add(endPoint);
					BaiduNaviManager.getInstance().launchNavigator(this, points,
							2, true, 1, new NavigationStartListener(this));
				}
			}
		}
		
		// Asks for a fresh fix. After stopLocation has cleared the client, this branch is skipped.
		if (id == R.id.map_btn && locationClient != null) {
			locationClient.requestLocation();
		}
		if (id == R.id.close_button) {
			finish();
		}
	}
}
