/*
 * Shows dive sites as markers on a satellite Google Map, filtered by a column and a search value
 * taken from the host activity's intent. onCreateView inflates the map layout into a static view
 * that is shared across fragment instances, and createDettaglio starts UpdateDATA. UpdateDATA
 * queries the dives on a background thread, then on the UI thread centres the camera on the
 * region's GEO point and adds one marker per dive. Each marker carries the dive ID in its snippet:
 * CustomInfoWindowAdapter uses it to reload that dive for its popup, and a click on the popup
 * opens DiveDettagli with the same ID.
 */
package net.beltavik.ilsubacqueo_v2_free;

import android.app.Activity;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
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

public class DiveListTab1Maps extends Fragment {
	
	/**
	 * Static, so the inflated layout and the map fragment inside it outlive this fragment
	 * instance. It is reused when the tab is recreated, and dropped in onDestroy.
	 */
	private static View view;
	
	private ListView Lista;
	/**
	 * Dive rows from CaricaListaDIVE, written in doInBackground and read in onPostExecute;
	 * AsyncTask makes the background write visible on the UI thread.
	 */
	private ArrayList<HashMap<String, Object>> lista_;
	private boolean DialogYesNo;
	
	/**
	 * Search column and value, read from the intent extras "<package>.TIPO_COLONNA" and
	 * "<package>.TIPO_RICERCA"; TIPO_RICERCA also picks the region used to centre the map.
	 */
	String TIPO_COLONNA,TIPO_RICERCA; 
	
	public Activity AC; 
		
	/**
	 * Looked up once in onPostExecute and then kept for this instance.
	 */
	private GoogleMap mMap;
	
	/**
	 * Shared scratch row, overwritten by onPostExecute (first the region row, then each dive row)
	 * and by render for the dive shown in an info window.
	 */
	HashMap<String, Object> map;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		AC = getActivity();
		Intent Dintent = AC.getIntent();
		//aggiunta per INTENT esterno 
		String pkg = AC.getApplicationContext().getPackageName();
      	TIPO_COLONNA= Dintent.getStringExtra(pkg+".TIPO_COLONNA");   
      	TIPO_RICERCA = Dintent.getStringExtra(pkg+".TIPO_RICERCA"); 
		    
      	// A view can have only one parent, so the static view left by an earlier instance is
      	// detached before it is replaced or returned again.
      	if (view != null) {
	        ViewGroup parent = (ViewGroup) view.getParent();
	        if (parent != null)
	            parent.removeView(view);
	    }
	    // If inflation throws, the catch leaves the earlier static view in place, and that view is
	    // returned without starting a new load.
	    try {
	    	view = inflater.inflate(R.layout.map_tab, container, false);
	    	createDettaglio(view);
		} catch (InflateException e) {
		
		}

		return view;

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The static view holds this activity; drop it so the activity can go.
		view = null;

	}

	private void createDettaglio(View view){
		
		// AC must be set before new UpdateDATA() runs, because the task's field initialisers build
		// its DataBaseHelper and ProgressDialog from AC.
		AC = getActivity();
		Intent Dintent = AC.getIntent();
		//aggiunta per INTENT esterno 
		String pkg = AC.getApplicationContext().getPackageName();
      	TIPO_COLONNA= Dintent.getStringExtra(pkg+".TIPO_COLONNA");   
      	TIPO_RICERCA = Dintent.getStringExtra(pkg+".TIPO_RICERCA"); 
		    
      	// Makes the task show the Loading dialog in onPreExecute and dismiss it in onPostExecute.
      	DialogYesNo=true;
      	
      	new UpdateDATA().execute();
		
	}

	
	//INIZIO BITMAP PER INFO
	 private Bitmap getBitmapFromAsset(String strName) throws IOException {
	     // Opens the asset, decodes it and closes the stream; a missing file makes open throw
	     // IOException, which render answers with the default picture.
	     AssetManager assetManager = AC.getAssets();
	     InputStream istr = assetManager.open(strName);
	     Bitmap bitmap = BitmapFactory.decodeStream(istr);
	     istr.close();
	     
	     return bitmap;
	 }
	 //FINE BITMAP PER INFO
	
	
	//INIFO WINDOWS CUSTOM GOOGLE MAPS
	 class CustomInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

		    /**
		     * Inflated once and refilled by render for every marker; the map draws the returned
		     * view as a snapshot, so one view serves all markers.
		     */
		    private final View mContents;

		    CustomInfoWindowAdapter() {
		        mContents = AC.getLayoutInflater().inflate(R.layout.lista_personalizzazione_diving, null);
		    }

		    @Override
		    public View getInfoContents(Marker marker) {
		    	// The map asks for contents only when getInfoWindow returns null, and
		    	// getInfoWindow here returns mContents, so this null is not used.
		    	return null;
		    }

		    @Override
		    public View getInfoWindow(Marker marker) {
		    	render(marker, mContents);
		        return mContents;
		    }

		    private void render(Marker marker, View view) {
		    	
		    	// The snippet holds the dive ID set when the marker was added; the query passes an
		    	// empty column and value so that only the ID filters, and the first row is taken.
		    	String ID = marker.getSnippet();
		    	
		    	//DATABASE CALL
		   		ArrayList<HashMap<String, Object>> lista_;
		    	DataBaseHelper DATA = new DataBaseHelper(AC.getBaseContext());
		    	lista_ = DATA.CaricaListaDIVE("", "", ID); 
		    	map = lista_.get(0);
		    	//FINE DATABASE CALL
		    	
		        String Titolo = marker.getTitle();
		        String Descrizione = map.get("QUALITA_L").toString();
		        TextView ID_ = (TextView) view.findViewById(R.id.TextID);
		        TextView Title = (TextView) view.findViewById(R.id.TextTitolo);
		        ImageView image = (ImageView) view.findViewById(R.id.img);
		        TextView Description = (TextView) view.findViewById(R.id.TextDSubTitolo);
		       
		        Title.setText(Titolo);
		        Description.setText(Descrizione);
		        ID_.setText(ID);
		        // The picture path comes from the ID: ID 12 gives DIVE/12.jpg in the assets. On
		        // IOException the bundled dive drawable is shown instead.
		        String Simg = "DIVE/"+ID+".jpg";
		        try {
		        	Bitmap b = getBitmapFromAsset(Simg);
		        	image.setImageBitmap(b);
		        } catch (IOException e) {
		            e.printStackTrace();
					image.setImageResource(R.drawable.dive); 
		        }
		    }
	 }
	//FINE INIFO WINDOWS CUSTOM GOOGLE MAPS
		

	 
	 
	//ASYNC TASK QUERY AVANZATA
      private class UpdateDATA extends AsyncTask<String, Void, Boolean> {
    	/**
    	 * Built when the task object is created on the UI thread, from the AC set in
    	 * createDettaglio.
    	 */
    	DataBaseHelper DATA = new DataBaseHelper(AC.getBaseContext());
    	ProgressDialog dialog = new ProgressDialog(AC); 
      		
     	 protected void onPreExecute() {
     			if (DialogYesNo){
     				 dialog.setMessage("Loading...");
         		     dialog.show();
     			}
     			
     			super.onPreExecute();   			
     		}
     		
     		@Override
     	    protected Boolean doInBackground(String... textbox) {
     			
     			// Runs off the UI thread, filtering by the column and value taken from the intent.
     			lista_ = DATA.CaricaListaDIVE(TIPO_COLONNA, TIPO_RICERCA, "");
     				    			
     			return true;
     		}
     		
     		protected void onPostExecute(Boolean result){
     			// Closed before the rows came (back pressed, screen rotated): no list or dialog to update.
     			if (!isAdded()) return;
     			if (DialogYesNo){
     				dialog.dismiss();
     			}	
     			//Search Geographical center
     			ArrayList<HashMap<String, Object>> lista1_;	
     			String GEO;
     			// Region rows for TIPO_RICERCA give the map centre. With no rows, a fixed point
     			// and zoom 5 are used; otherwise the first row's GEO and zoom 8.
     			lista1_ = DATA.REGIONI(TIPO_RICERCA);
     			float zoom_map = 8;
     			
     			if (lista1_.size()==0){
 					GEO = "42.34010,12.51675";
 					zoom_map = 5;
     			}else {
     				map = lista1_.get(0);
     				GEO = map.get("GEO").toString();
     			}
     			
     			// GEO has the form "latitude,longitude": "42.34010,12.51675" splits into 42.34010
     			// and 12.51675. A value without a comma fails at Point[1].
     			String[] Point = GEO.split( "," );
     				 
     			double lat_geo_center = Double.parseDouble(Point[0]);
     			double long_geo_center = Double.parseDouble(Point[1]);
     			
     			// INIZIO GOOGLE API MAPS V2
     		       if (mMap == null) {	
     		    	   // Looks up the MapFragment declared in map_tab by its id.
     		    	   mMap = ((MapFragment) getFragmentManager().findFragmentById(R.id.mapFragment)).getMap();
     		       }
     		       
     		       mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE) ;
     		       mMap.getUiSettings().setZoomControlsEnabled(true);
     		       mMap.getUiSettings().setZoomControlsEnabled(false);
     		       mMap.getUiSettings().setZoomGesturesEnabled(true);
     		       mMap.getUiSettings().setRotateGesturesEnabled(false);
     		       mMap.setMyLocationEnabled(true); //LOCALIZZAZIONE UTENTE
     		       
     		       //Centering the Map	
     		       mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat_geo_center,long_geo_center), 15));
     			   mMap.animateCamera(CameraUpdateFactory.zoomTo(zoom_map), 2000, null);
     			   
     			   //Creating Markers
     	            String Title; 
     	            String ID_;
     	            
     	            // Adds one azure marker per non-null row; an empty list leaves the map without
     	            // markers. The ID goes into the snippet, where render and the click listener
     	            // read it back.
     	            for (int i = 0; i <= (lista_.size() - 1); i++) {
     	    			
     	    			map=lista_.get(i);
     	    			
     	    			if (map!=null){
     	    				
         	    			Title = map.get("DENOMINAZIONE").toString();
         	    			ID_ = map.get("ID").toString();
     	    				// GEO is reused here for each dive's own "latitude,longitude" string,
     	    				// which is parsed the same way as the centre.
     	    				GEO = map.get("GEO").toString();
     	    				
     	    				String Point1[] = GEO.split( "," );
         					double latitudine = Double.parseDouble(Point1[0]);
         					double longitudine = Double.parseDouble(Point1[1]);
     	    				
     	    				LatLng PIN = new LatLng(latitudine,longitudine);
     	     		            
     	    				mMap.addMarker(new MarkerOptions()
         				    .position(PIN)
         				    .title(Title)
         				    .snippet(ID_)
         				    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)));
         				   
         			//FINE CREAZIONE MAKERS
     	    				
     	    			} //FINE IF NULL
     	    		} //FINE LOOP     		   
     			   
     			//CUSTOM VIEW INFO	
     		    mMap.setInfoWindowAdapter(new CustomInfoWindowAdapter());
     		   		   
     		    // Clicking a popup opens DiveDettagli, passing the marker's ID in the extra
     		    // "<package>.ID".
     		    mMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
     		            @Override
     		            public void onInfoWindowClick(Marker marker) {
     		            	
     		            	String ID = marker.getSnippet();
     		        		Intent LDintent = new Intent(AC, DiveDettagli.class);
     		        		String pkg = AC.getPackageName();
     		        		LDintent.putExtra(pkg+".ID",ID);
     		        		AC.startActivity(LDintent);
     		            }
     		    });
     			
       	   }
     		
        }//END UPDATE DATA	 
      
      
}
