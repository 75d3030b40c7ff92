/*
 * Shows a Google map of Italy with a red marker for each hyperbaric chamber row returned by the
 * database. Each marker's snippet holds the row's ID. A custom info window adapter uses that
 * snippet to reload the row and show its address. Tapping the window starts
 * CamereIperbaricheDettagli with the same ID under the package-prefixed ".ID" key. The map field
 * is shared and overwritten both by the marker loop and by each info window render.
 */
package net.beltavik.ilsubacqueo_v2_free;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class CamereIperbaricheHome extends Activity {
	private ArrayList<HashMap<String, Object>> lista_;
	HashMap<String, Object> map;
	/**
	 * Fetched once in onCreate; every later map call goes through it.
	 */
	private GoogleMap mMap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
                    setContentView(R.layout.maps);
        	 double lat_geo_center=42.45626;
    		 double long_geo_center=12.36724; 
        float zoom_map=5;
        
        
        // The field is always null on a new activity, so this always runs. The calls below use
        // mMap with no null check, so the map must be available.
        if (mMap == null) {
        	mMap = ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMap();
        }
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        
    	// The second call wins, so the zoom buttons stay hidden while pinch zoom remains on.
    	mMap.getUiSettings().setZoomControlsEnabled(true);
    	mMap.getUiSettings().setZoomControlsEnabled(false);
  		mMap.getUiSettings().setZoomGesturesEnabled(true);
  		mMap.getUiSettings().setRotateGesturesEnabled(false);
  		// Showing the device's location needs a location permission granted to the app.
  		mMap.setMyLocationEnabled(true);
    	// Jumps to the centre at zoom 15 and then animates out to zoom 5 over 2000 ms, so the map
    	// opens with a zoom-out.
    	mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat_geo_center,long_geo_center), 15));
    	mMap.animateCamera(CameraUpdateFactory.zoomTo(zoom_map), 2000, null);
    	
    	 DataBaseHelper DATA = new DataBaseHelper(getBaseContext());
        	// Called with an empty ID here, and each row it returns becomes one marker.
        	lista_=DATA.CaricaListaCAMEREIPERBARICHE("");
        	for(int i=0;i<=lista_.size()-1;i++) {
        		map=lista_.get(i);
                // DENOMINAZIONE, ID and GEO must all be present. Unlike the details screen, a null
                // value here throws and stops onCreate.
                String Title = map.get("DENOMINAZIONE").toString(); 
                String ID_ = map.get("ID").toString();   
                String GEO = map.get("GEO").toString();  
                // GEO must be "lat,long" with a dot as the decimal mark; Point[0] becomes the
                // latitude. A value with no comma makes Point[1] throw.
                String[] Point = GEO.split(",");
                double latitudine=Double.parseDouble(Point[0]);
                double longitudine=Double.parseDouble(Point[1]);
        	    LatLng PIN = new LatLng(latitudine,longitudine);
        	    mMap.addMarker(new MarkerOptions()
        	                    .position(PIN)
        	                    .title(Title)
        	                    .snippet(ID_)
        	                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))
        	    );
        		
        	}
        
		
		 // Set once, so every marker shares one adapter and one inflated view.
		 mMap.setInfoWindowAdapter(new CustomInfoWindowAdapter());

		 mMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
			

				@Override
				public void onInfoWindowClick(Marker marker) {
	                // The snippet set when the marker was added becomes the ID extra for the
	                // details screen.
	                String ID=marker.getSnippet();
	                Intent LDintent = new Intent(CamereIperbaricheHome.this, CamereIperbaricheDettagli.class);
	           		 String pkg = CamereIperbaricheHome.this.getPackageName();
	           			 LDintent.putExtra(pkg + ".ID",ID);
	           			 startActivity(LDintent);
				}
		            });
       	
        
    }

	/**
	 * Inflates and fills the custom info window shown for the markers.
	 */
	class CustomInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
		/**
		 * Inflated once and refilled for each marker, so only one info window's contents exist at
		 * a time.
		 */
		private final View mContents;

		public CustomInfoWindowAdapter() {
			mContents = getLayoutInflater().inflate(R.layout.lista_personalizzazione_diving, null);
		}

		/**
		 * getInfoWindow always returns a view, so the map uses it as the whole window and this
		 * method's null has no effect.
		 */
		@Override public View getInfoContents(Marker marker) {
			return null;
		}

		@Override public View getInfoWindow(Marker marker) {
			render(marker, mContents);
			return mContents;
		}

		private void render(Marker marker, View view) {
		
		        
	        // Queries the database each time a window opens, and writes the outer map field as it
	        // goes.
	        String ID=marker.getSnippet();
	    	DataBaseHelper DATA = new DataBaseHelper(getBaseContext());
	    	 // Creo e carico l'array con i dati di quella città
	          ArrayList<HashMap<String, Object>> lista_=DATA.CaricaListaCAMEREIPERBARICHE(ID);
	          //  Dallo stesso acquisisco il titolo regione/luogo
	          map=lista_.get(0);
			String Titolo=marker.getTitle();
			// Address is not null-checked here, so a row without INDIRIZZO+CITTA throws when its
			// window opens.
			String Descrizione=map.get("INDIRIZZO+CITTA").toString();
			// Stampo il titolo della voce dell'elenco della classe 1
			TextView ID_ = (TextView) view.findViewById(R.id.TextID);
			 TextView Title= (TextView) view.findViewById(R.id.TextTitolo);
			 ImageView image = ((ImageView) view.findViewById(R.id.img));
			 TextView Description= (TextView) view.findViewById(R.id.TextDSubTitolo);
		    Title.setText(Titolo); 
		    Description.setText(Descrizione); 
		    ID_.setText(ID);
		    image.setImageResource(R.drawable.ic_croce);
		}
	        /**
	         * Opens a file from assets, decodes it and closes the stream. An IOException from open
	         * reaches the caller.
	         */
	        private Bitmap getBitmapFromAsset(String strName) throws IOException
	        {
	            AssetManager assetManager = getAssets();
	            InputStream istr = assetManager.open(strName);
	            Bitmap bitmap = BitmapFactory.decodeStream(istr);
	            istr.close();
	            return bitmap;
	        }
	}	    


}
