// Stand-in for Google Maps' Marker, which no registry here serves: one placed marker.
package com.google.android.gms.maps.model;

public class Marker {
	private final MarkerOptions options;

	public Marker(MarkerOptions options) {
		this.options = options;
	}

	public String getTitle() {
		return options.title;
	}

	public String getSnippet() {
		return options.snippet;
	}

	/** The marker's hue, red when no icon was given. */
	public float getHue() {
		return options.icon == null ? BitmapDescriptorFactory.HUE_RED : options.icon.hue;
	}
}
