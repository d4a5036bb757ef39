/*
 * Camera listener for the map screen that ignores movement in progress and prints the zoom level
 * to standard output once a camera change finishes.
 */
package com.beltevio.zhekoulianmeng.activity;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.CameraPosition;

class MapCameraChangeListener implements AMap.OnCameraChangeListener {

	final MapActivity activity;
	
	MapCameraChangeListener(MapActivity activity) {
		this.activity = activity;
	}
	
	public void onCameraChange(CameraPosition cameraPosition) {
		
	}

	public void onCameraChangeFinish(CameraPosition cameraPosition) {
		System.out.println("zoom level is:" + cameraPosition.zoom);
	}
}
