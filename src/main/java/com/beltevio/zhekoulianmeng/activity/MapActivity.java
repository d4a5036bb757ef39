/*
 * Shows an AMap 2D map and forwards the activity's lifecycle calls to the MapView, which needs
 * them to manage its own state. A camera-change listener is attached when the map object is first
 * obtained.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.os.Bundle;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.beltevio.zhekoulianmeng.R;

public class MapActivity extends BaseActivity {
	
	private MapView mapView;
	private AMap aMap;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_store_detail_map);
		mapView = (MapView) findViewById(R.id.activity_store_detail_map);
		// The MapView receives the saved bundle before getMap is called in initMap.
		mapView.onCreate(savedInstanceState);
		initMap();
	}
	private void initMap() {
		 // The guard fetches the map and adds the listener only once per activity instance.
		 if (aMap == null) {
		        aMap = mapView.getMap();
		        aMap.setOnCameraChangeListener(new MapCameraChangeListener(this));
		    }
		
	}
	
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

}
