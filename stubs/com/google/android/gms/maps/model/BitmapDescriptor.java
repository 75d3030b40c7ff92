// Stand-in for Google Maps' marker icon, which no registry here serves: the hue of a default marker.
package com.google.android.gms.maps.model;

public class BitmapDescriptor {
	final float hue;

	BitmapDescriptor(float hue) {
		this.hue = hue;
	}
}
