// Stand-in for Google Maps' UiSettings, which no registry here serves: keeps the map's controls.
package com.google.android.gms.maps;

public class UiSettings {
	boolean zoomControls;
	boolean zoomGestures;
	boolean rotateGestures;

	public void setZoomControlsEnabled(boolean enabled) {
		zoomControls = enabled;
	}

	public void setZoomGesturesEnabled(boolean enabled) {
		zoomGestures = enabled;
	}

	public void setRotateGesturesEnabled(boolean enabled) {
		rotateGestures = enabled;
	}
}
