// Stand-in for Google Maps' marker icons, which no registry here serves: default markers by hue.
package com.google.android.gms.maps.model;

public class BitmapDescriptorFactory {
	public static final float HUE_RED = 0f;
	public static final float HUE_AZURE = 210f;
	public static final float HUE_BLUE = 240f;

	public static BitmapDescriptor defaultMarker(float hue) {
		return new BitmapDescriptor(hue);
	}
}
