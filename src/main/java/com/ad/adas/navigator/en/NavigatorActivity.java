/*
 * Route screen opened by SearchClickListener with start and end coordinates passed as double
 * extras. onCreate wires the back and locate buttons and the distance and duration labels, creates
 * a DirectionHelper with three listeners, moves the camera and requests a driving route between
 * the two points. Later a(Location) calls only replace startPoint; the locate button puts a marker
 * there and centres on it at the current zoom. onStop finishes the activity, so leaving the screen
 * ends it.
 */
package com.ad.adas.navigator.en;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.ad.adas.R;
import com.ad.adas.navigator.en.utils.MyLocation;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import org.json.JSONArray;
import org.w3c.dom.Document;

import route.direction.api.DirectionHelper;

public class NavigatorActivity extends Activity implements
		View.OnClickListener, com.google.android.gms.common.api.l, com.google.android.gms.common.api.k, com.google.android.gms.location.g, com.google.android.gms.maps.e {

	/**
	 * Built once and shared by every instance; a(Bundle) passes it together with apiClient.
	 */
	private static final LocationRequest locationRequest = 
			LocationRequest.a().c().d().b();
	
	private com.google.android.gms.common.api.i apiClient;
	
	// navimaps
	DirectionHelper naviHelper;
	Document document;
	
	// map
	com.google.android.gms.maps.c map;
	private CameraPosition cameraPosition;
	private com.google.android.gms.maps.model.d marker;
	
	// components
	private ImageButton backButton;
	private ImageButton locateButton;
	TextView distanceText;
	TextView durationText;
	
	// information
	private MyLocation myLocation;
	JSONArray jsonResult = null;
	String cityName;
	
	/**
	 * Set to fixed coordinates in the constructor. onCreate replaces both from the intent when a
	 * map exists, and each a(Location) call replaces startPoint.
	 */
	LatLng startPoint, endPoint;
	
	ProgressDialog progressDialog = null;
	
	public NavigatorActivity() {
		super();
		startPoint = new LatLng(22.5919849,113.9601782);
		endPoint = new LatLng(22.5968971,113.8475444);
	}

	public void a(int cause){
	}
	
	/**
	 * Only startPoint changes: the camera does not follow, and the route already requested is not
	 * asked for again.
	 */
	public void a(Location location){
		startPoint = new LatLng(location.getLatitude(), location.getLongitude());
	}

	public void a(Bundle bundle){
		com.google.android.gms.location.h.b.a(apiClient, locationRequest, this);
	}

	public void a(com.google.android.gms.common.a_2 result){
		Toast.makeText(this, R.string.map_en_connect_network_fail, Toast.LENGTH_LONG).show();
	}
	
	public boolean a() {
		Toast.makeText(this, "MyLocation button clicked", Toast.LENGTH_SHORT).show();
		return false;
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.navLocation:
			// The marker has no title. The old marker's a() is called before the new one is added,
			// so at most one marker from this button stays. The zoom is read from map.b().c_3 and
			// kept.
			myLocation = new MyLocation(startPoint.b, startPoint.c_3);
	        
	        if(myLocation != null && map != null) {
	        	if (marker != null) {
					marker.a();
				}
	        	
	        	double lat = myLocation.getLatitude();
	        	double lng = myLocation.getLongitude();
	        	
	        	String title = myLocation.getTitle();
	        	LatLng ll = new LatLng(lat, lng);
	        	MarkerOptions options = new MarkerOptions().a(ll);
	        	if(title != null) options.a(title);
	        	options.a(com.google.android.gms.maps.model.b_2.a());
	        	marker = map.a(options);
	        	float cameraZoom = map.b().c_3;
	        	cameraPosition = new com.google.android.gms.maps.model.c()
	        							.a(ll)
	        							.a(cameraZoom)
	        							.a();
	        	map.a(com.google.android.gms.maps.b_2.a(cameraPosition));
	        }
			break;
		case R.id.navBack:
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_navigator_en);

		 // Exceptions from view wiring, helper setup or the camera move are only printed; steps
		 // done before the failure stay done.
		 try {
			 setupMap();

		  // components of action bar
		  backButton= (ImageButton)findViewById(R.id.navBack);
		  backButton.setOnClickListener(this);
		  distanceText = (TextView)findViewById(R.id.navDistanceTV);
		  durationText = (TextView)findViewById(R.id.navDurationTV);
		  locateButton = (ImageButton)findViewById(R.id.navLocation);
		  locateButton.setOnClickListener(this);
		  
		  naviHelper = new DirectionHelper(this);
		  naviHelper.setListener(new RouteEndsListener(this));
		  naviHelper.setListener(new DirectionListener(this));
		  naviHelper.setListener(new RouteListener(this));
		  
		  // map initialization
		  if(myLocation != null) {
		   cameraPosition = new com.google.android.gms.maps.model.c()
		     .a(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()))
		     .a(15f) 
		     .a();
		     map.a(com.google.android.gms.maps.b_2.a(cameraPosition));
		  } else {
		   cityName = "Bangalore";
		   cameraPosition = new com.google.android.gms.maps.model.c()
		     .a(new LatLng(12.9715987,77.5945627))
		     .a(15f)
		     .a();
		     map.a(com.google.android.gms.maps.b_2.a(cameraPosition));
		  }
			 } catch (Exception e) {
			  e.printStackTrace();
			 }
		 // Runs outside the try above. A missing extra defaults to 0, so an absent end point
		 // routes to 0,0. The camera moves to the start before the driving route is requested;
		 // with no map neither is done.
		 Intent intent = this.getIntent();
			if (intent != null && map != null) {
				double slat = intent.getDoubleExtra("start.lat", 0);
				double slng = intent.getDoubleExtra("start.lng", 0);
				
				double elat = intent.getDoubleExtra("end.lat", 0);
				double elng = intent.getDoubleExtra("end.lng", 0);
				
				startPoint = new LatLng(slat, slng);
				endPoint = new LatLng(elat, elng);
				cameraPosition = new com.google.android.gms.maps.model.c()
				     .a(new LatLng(slat, slng))
				     .a(15f)
				     .a();
				map.a(com.google.android.gms.maps.b_2.a(cameraPosition));
				
				naviHelper.requestRoute(startPoint, endPoint, "driving");
			}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		if (apiClient != null) {
			apiClient.b();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		setupMap();
		if(map == null) {
			map = ((MapFragment)getFragmentManager().findFragmentById(R.id.map)).a();
			if (map != null) {
				map.e();
				map.a(this);
			}
		}
		
		if (apiClient == null) {
			apiClient = new com.google.android.gms.common.api.j(this)
					.a(com.google.android.gms.location.h.a)
					.a((com.google.android.gms.common.api.k)this)
					.a((com.google.android.gms.common.api.l)this)
					.a();
		}
		apiClient.a();
	}

	@Override
	public void onStop() {
		super.onStop();
		// Because the activity finishes on every stop, coming back to this screen needs a new
		// launch with fresh extras.
		finish();
	}
	
	/**
	 * The fragment is looked up only while map is null. When none is found, a toast is shown and
	 * the method returns before the d(), e() and f() calls.
	 */
	private void setupMap() {
		if (map == null) {
			map = ((MapFragment)getFragmentManager().findFragmentById(R.id.map)).a();
			if (map == null) {
				Toast.makeText(getApplicationContext(), R.string.map_en_create_fail, Toast.LENGTH_SHORT).show();
				return;
			}
		}
		
		map.d();
		map.e();
		map.f().a();
		map.f().b();
		map.f().d();
		map.f().c();
		
	}
	
}
