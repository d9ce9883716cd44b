/*
 * Search screen for picking a destination on a map. Typed text drives a suggestion dropdown
 * through SuggestionAdapter. In search mode the action button geocodes the text; in navigate mode
 * it opens NavigatorActivity with startPoint and endPoint. A geocode result becomes endPoint and
 * is shown as a marker, and each a(Location) call replaces startPoint. Screen state lives in
 * package-visible fields, which the listener, task and runnable classes in this package read and
 * write directly.
 */
package com.ad.adas.navigator.en;

import android.app.Activity;
import android.app.ProgressDialog;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.ad.adas.R;
import com.ad.adas.navigator.en.utils.MyLocation;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

import org.json.JSONArray;

public class MapActivity extends Activity implements TextWatcher, View.OnClickListener,
	com.google.android.gms.common.api.l, 
	com.google.android.gms.common.api.k,
	com.google.android.gms.location.g, com.google.android.gms.maps.e
{
	
	/**
	 * Built once and shared by every instance; a(Bundle) passes it together with apiClient.
	 */
	private static final LocationRequest locationRequest = 
			LocationRequest.a().c().d().b();
	
	// map
	private com.google.android.gms.maps.c map;
	private CameraPosition cameraPosition;
	private com.google.android.gms.maps.model.d marker;
	
	// components
	private ImageButton backButton;
	private Button actionButton;
	private ImageView clearButton;
	private ImageButton locateButton;
	AutoCompleteTextView searchInput;
	ProgressBar progressBar;
	private com.google.android.gms.common.api.i apiClient;
	
	// information
	private MyLocation myLocation;
	JSONArray jsonResult = null;
	String cityName;
	
	// suggestion utilities
	private SuggestionAdapter suggestAdapter;
	ArrayList suggestions;
	
	/**
	 * SearchClickListener reads this flag: true launches navigation, false runs a geocode search.
	 */
	boolean navigateMode = false;
	
	/**
	 * The constructor gives both fixed coordinates, so neither is null before a location call or a
	 * search result replaces them.
	 */
	LatLng startPoint, endPoint;
	
	/**
	 * GeocodeTask creates this dialog and dismisses it; DismissAndToastRunnable also dismisses it
	 * when a search times out.
	 */
	ProgressDialog progressDialog = null;
	
	/**
	 * Only onCreate sets this flag, and the first qualifying a(Location) call clears it.
	 */
	private boolean pendingCameraMove = false;
	
	public MapActivity() {
		super();
		startPoint = new LatLng(22.5919849,113.9601782);
		endPoint = new LatLng(22.5968971,113.8475444);
	}

	public void a(int cause){
		
	}

	/**
	 * Every location update becomes the route start. The camera follows only the first update
	 * after onCreate that finds a map, at zoom 15.
	 */
	public void a(Location location){
		startPoint = new LatLng(location.getLatitude(), location.getLongitude());
		if (pendingCameraMove && map != null) {
			pendingCameraMove = false;
			cameraPosition = new com.google.android.gms.maps.model.c()
				.a(startPoint)
				.a(15f)
				.a();
			map.a(com.google.android.gms.maps.b_2.a(cameraPosition));
		}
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
	public void afterTextChanged(Editable searchString) {
		// whenever input changed, switch to search mode
		setNavigateMode(true);
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.delete_all:
			// setText also fires afterTextChanged, so search mode is set twice on this path.
			searchInput.setText("");
			setNavigateMode(true);
			break;
		case R.id.location:
			// Rebuilds a MyLocation with no title from startPoint's b and c_3 fields, and shows it
			// through showLocation.
			showLocation(new MyLocation(startPoint.b, startPoint.c_3));
			break;
		case R.id.back:
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The screen is set up only when this returns SUCCESS; any other value shows a message and
		// closes the activity.
		int resultCode = com.google.android.gms.common.h.a(getBaseContext());
		if (resultCode == ConnectionResult.SUCCESS) {
			setContentView(R.layout.activity_map_en);
			
			// The optional "input" extra is split at its first comma; for example, "1.5,2.5" gives
			// 1.5 and 2.5. A part that is not a number throws NumberFormatException here, before
			// the try block below.
			String input = this.getIntent().getStringExtra("input");
			if (input != null && input.contains(",")) {
				int sepIndex = input.indexOf(",");
				String lat = input.substring(0, sepIndex);
				String lng = input.substring(sepIndex + 1);
				myLocation = new MyLocation(Double.valueOf(lat), Double.valueOf(lng), null);
			} else {
				myLocation = null;
			}
			pendingCameraMove = true;
			
			 // Any exception while wiring views or moving the camera is only printed, and the rest
			 // of this block is skipped.
			 try {
					setupMap();
					
					// components of action bar
					backButton= (ImageButton)findViewById(R.id.back);
					backButton.setOnClickListener(this);
					clearButton= (ImageView)findViewById(R.id.delete_all);
					clearButton.setOnClickListener(this);
					progressBar = (ProgressBar)findViewById(R.id.placeSearchingPB);
					searchInput = (AutoCompleteTextView)findViewById(R.id.etPlaces);
					searchInput.addTextChangedListener(this);
					actionButton = (Button)findViewById(R.id.bSearch);
					
					searchInput.setThreshold(0);
					
					suggestions = new ArrayList();
					suggestAdapter = new SuggestionAdapter(this, this);
					searchInput.setAdapter(suggestAdapter);
					// This overrides the 0 set above, so the dropdown asks for suggestions from
					// the first typed character.
					searchInput.setThreshold(1);
					
					locateButton = (ImageButton)findViewById(R.id.location);
					locateButton.setOnClickListener(this);
					
					actionButton.setOnClickListener(new SearchClickListener(this));
					
					// If setupMap found no map, the map.a calls below throw, and the catch absorbs
					// the exception.
					if(myLocation != null) {
						cameraPosition = new com.google.android.gms.maps.model.c()
							.a(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()))
							.a(15f)
							.a();
					    map.a(com.google.android.gms.maps.b_2.a(cameraPosition));
					} else {
						cityName = "NewYork";
						cameraPosition = new com.google.android.gms.maps.model.c()
							.a(new LatLng(40.7481348,-73.9855814))
							.a(15f)
							.a();
					    map.a(com.google.android.gms.maps.b_2.a(cameraPosition));
					}
				}
				catch (Exception e) {
					e.printStackTrace();
				}
		} else {
			Toast.makeText(this, getResources().getString(R.string.map_en_no_map_service), Toast.LENGTH_LONG).show();
			finish();
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// apiClient exists only once onResume has built it; its b() here is paired with the a()
		// call made on each resume.
		if (apiClient != null) {
			apiClient.b();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		setupMap();
		// This second fragment lookup runs only when setupMap still found no map; a map found here
		// gets e() and this activity passed to map.a.
		if (map == null) {
			map = ((MapFragment)getFragmentManager()
					.findFragmentById(R.id.map)).a();
			if (map != null) {
				map.e();
				map.a(this);
			}
		}
		
		// The client is built once, on the first resume, and reused for the life of the activity.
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
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
	
	/**
	 * The argument has the opposite sense to navigateMode: false sets navigateMode true with the
	 * navigate label, and true sets search mode. actionButton must already be wired, as it is
	 * after onCreate.
	 */
	void setNavigateMode(boolean navi) {
		if (!navi) { // to go mode
			navigateMode = true;
			actionButton.setText(R.string.map_en_button_navigate);
		} else { // to search mode
			navigateMode = false;
			actionButton.setText(R.string.map_en_button_search);
		}
	}
	
	/**
	 * Keeps one marker: the old one gets a() before the new one is added, and map.c() is called
	 * instead when none exists yet. The current zoom is kept. A null location, or no map, only
	 * sets myLocation.
	 */
	void showLocation(MyLocation location) {
		myLocation = location;
		if(myLocation != null && map != null) {
			if (marker != null) {
				marker.a();
			} else {
				map.c();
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
	}
	
	/**
	 * The fragment is looked up only while map is null. When none is found, a toast is shown and
	 * the method returns before the d(), e() and f() calls, so callers must still check map
	 * themselves.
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
