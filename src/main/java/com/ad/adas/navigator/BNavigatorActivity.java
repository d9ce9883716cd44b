/*
 * Full-screen route guidance opened by NavigationStartListener, with the navigator's bundle as
 * intent extras. onCreate puts the SDK guidance view, built on a newly created map view, into the
 * inflated root and adds a back button on top. It then registers NavigatorListener before starting
 * navigation, so the start callback reaches it. Lifecycle events are passed on to the navigator
 * and map controller singletons, and onDestroy tears the navigator down.
 */
package com.ad.adas.navigator;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.ad.adas.MyApplication;
import com.ad.adas.R;
import com.baidu.navisdk.BaiduNaviManager;
import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.navisdk.comapi.routeplan.BNRoutePlaner;
import com.baidu.navisdk.comapi.tts.BNTTSPlayer;
import com.baidu.navisdk.comapi.tts.BNavigatorTTSPlayer;
import com.baidu.navisdk.ui.routeguide.BNavigator;
import com.baidu.navisdk.ui.routeguide.IBNavigatorListener;
import com.baidu.navisdk.ui.widget.RoutePlanObserver;
import com.baidu.nplatform.comapi.map.MapGLSurfaceView;

public class BNavigatorActivity extends Activity {
	private IBNavigatorListener navigatorListener = new NavigatorListener(this);
	/**
	 * Set to true by NavigatorListener when guidance starts and reset in onDestroy; static, so
	 * other classes can read it without an instance.
	 */
	public static boolean isNavigating = false;

	private ImageButton backButton;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		BNavigator.getInstance().onConfigurationChanged(newConfig);
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onBackPressed() {
		// Handed to the navigator instead of super, so the back key alone does not close the
		// activity; closing goes through NavigatorListener.onPageJump.
		BNavigator.getInstance().onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {//初始化

		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			BaiduNaviManager.getInstance().destroyNMapView();
		}

		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
//		将主界面加载到这里
		ViewGroup navigationRoot = (ViewGroup) inflater
				.inflate(R.layout.activity_navigator_main, null);

//		创造地图
		MapGLSurfaceView mapView = BaiduNaviManager.getInstance()
				.createNMapView(this);

//		将地图和主界面重合。加的图层在添加到主界面
		View navi = BNavigator.getInstance().init(this, getIntent().getExtras(),
				mapView);
		// The guidance view is added first and the back button second, so the button is drawn
		// above the map.
		navigationRoot.addView(navi);

		backButton = new ImageButton(this);
		backButton.setImageResource(R.drawable.icon_navi_back);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			backButton.setBackground(null);
		} else {
			backButton.setBackgroundDrawable(null);
		}
//		给退出监听，确定是否退出
		backButton.setOnClickListener(new BackToMainListener(this));
		navigationRoot.addView(backButton);

//		在将地图图层和图层添加上去之后，将地图导航的所有的View都显示出来
		setContentView(navigationRoot);

		// The listener is set before startNav so notifyStartNav, which dismisses the wait dialog,
		// is not missed.
		BNavigator.getInstance().setListener(navigatorListener);
		BNavigator.getInstance().startNav();

		BNTTSPlayer.initPlayer();
		BNavigatorTTSPlayer.setTTSPlayerListener(new TtsPlayerListener(this));
		BNRoutePlaner.getInstance().setObserver(
				new RoutePlanObserver(BNavigatorActivity.this,
						new DownloadJumpListener(this)));

		MyApplication.getInstance();
		MyApplication.addActivity(this);
	}

	@Override
	public void onPause() {
		BNavigator.getInstance().pause();
		super.onPause();
		BNMapController.getInstance().onPause();
	}

	@Override
	public void onResume() {
		BNavigator.getInstance().resume();
		super.onResume();
		BNMapController.getInstance().onResume();
	}

	@Override
	public void onDestroy() {
		isNavigating = false;
		BNavigator.destory();
		// Removes the observer, which holds this activity, from the route planner singleton.
		BNRoutePlaner.getInstance().setObserver(null);
		MyApplication.getInstance();
		MyApplication.destroyProcess(this);
		super.onDestroy();
	}
}
