// Stand-in for Google Maps' GoogleMap, which no registry here serves. It draws no tiles: it keeps
// the map type, camera and markers the app gives it, and shows one tappable row per marker, in the
// marker's colour. Tapping a row shows that marker's info window as the app's InfoWindowAdapter
// returns it; tapping the window calls the OnInfoWindowClickListener with that marker.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class GoogleMap {
	public static final int MAP_TYPE_NORMAL = 1;
	public static final int MAP_TYPE_SATELLITE = 2;

	public interface InfoWindowAdapter {
		View getInfoWindow(Marker marker);

		View getInfoContents(Marker marker);
	}

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick(Marker marker);
	}

	public interface CancelableCallback {
		void onFinish();

		void onCancel();
	}

	/** The markers' rows, then the info window shown. */
	final LinearLayout view;
	private final LinearLayout rows;
	private final LinearLayout window;
	private final UiSettings uiSettings = new UiSettings();
	private int mapType = MAP_TYPE_NORMAL;
	private boolean myLocation;
	private LatLng target;
	private float zoom;
	private InfoWindowAdapter adapter;
	private OnInfoWindowClickListener listener;

	GoogleMap(Context context) {
		view = new LinearLayout(context);
		view.setOrientation(LinearLayout.VERTICAL);
		rows = new LinearLayout(context);
		rows.setOrientation(LinearLayout.VERTICAL);
		window = new LinearLayout(context);
		view.addView(rows);
		view.addView(window);
	}

	public void setMapType(int type) {
		mapType = type;
	}

	public int getMapType() {
		return mapType;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocation = enabled;
	}

	public void moveCamera(CameraUpdate update) {
		if (update.target != null) {
			target = update.target;
		}
		zoom = update.zoom;
	}

	/** No animation here: the camera is where it ends at once. */
	public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
		moveCamera(update);
		if (callback != null) {
			callback.onFinish();
		}
	}

	public Marker addMarker(MarkerOptions options) {
		final Marker marker = new Marker(options);
		TextView row = new TextView(view.getContext());
		row.setText(marker.getTitle());
		row.setTextColor(Color.BLACK);
		row.setPadding(16, 16, 16, 16);
		row.setBackgroundColor(Color.HSVToColor(new float[] { marker.getHue(), 0.3f, 1f }));
		row.setOnClickListener(v -> showInfoWindow(marker));
		rows.addView(row);
		return marker;
	}

	public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
		this.adapter = adapter;
	}

	public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
		this.listener = listener;
	}

	private void showInfoWindow(final Marker marker) {
		View shown = null;
		if (adapter != null) {
			shown = adapter.getInfoWindow(marker);
			if (shown == null) {
				shown = adapter.getInfoContents(marker);
			}
		}
		if (shown == null) {
			TextView title = new TextView(view.getContext());
			title.setText(marker.getTitle());
			shown = title;
		}
		if (shown.getParent() != null) {
			((ViewGroup) shown.getParent()).removeView(shown);
		}
		window.removeAllViews();
		window.addView(shown);
		shown.setOnClickListener(v -> {
			if (listener != null) {
				listener.onInfoWindowClick(marker);
			}
		});
	}
}
