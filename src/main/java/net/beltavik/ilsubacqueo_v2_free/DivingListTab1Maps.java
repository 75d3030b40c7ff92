/*
 * Shows diving centres as markers on a Google map. onCreateView reads the TIPO_COLONNA and
 * TIPO_RICERCA extras and, after inflating the map layout, starts UpdateDATA, which loads the
 * centres in the background and then, on the UI thread, centres the camera on the region returned
 * by REGIONI and adds one blue marker per row. Each marker carries the centre's ID in its snippet;
 * CustomInfoWindowAdapter uses it to look the row up again for the popup, and clicking the popup
 * opens DivingDettaglio with that ID. The field map is shared scratch space, overwritten by the
 * marker loop and by each info window render.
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

public class DivingListTab1Maps  extends Fragment { 
  private GoogleMap mMap;
  public  Activity AC;
  private boolean DialogYesNo;
  private ListView Lista;
  String TIPO_COLONNA,TIPO_RICERCA;
  private ArrayList<HashMap<String, Object>> lista_;
  //google maps
  HashMap<String, Object> map;
  /**
   * Static so later instances reuse the view that already holds the map fragment. A view can have
   * only one parent, so it is removed from the old one first. onDestroy drops it.
   */
  private static View view;
  
  @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      AC = getActivity();
      Intent Dintent = AC.getIntent();
      String pkg = AC.getApplicationContext().getPackageName();
      TIPO_COLONNA = Dintent.getStringExtra(pkg + ".TIPO_COLONNA");
      TIPO_RICERCA = Dintent.getStringExtra(pkg + ".TIPO_RICERCA");
      // Inflate the layout for this fragment
      if (view != null) {
       ViewGroup parent = (ViewGroup) view.getParent();
       if (parent != null)
           parent.removeView(view);
   }
   try {
      view = inflater.inflate(R.layout.map_tab, container, false);
       
       // Runs only when inflation succeeds; if inflate throws InflateException, no data is loaded
       // and no markers are added for this instance.
       createDettaglio(view);
   } catch (InflateException e) {
       /* map is already there, just return view as it is */
   }

   return view;
 }
  
  @Override
  public void onDestroy() {
      super.onDestroy();
      // The static view holds this activity; drop it so the activity can go.
      view = null;
  }
  
   
  private void createDettaglio(View view)
  {
    
    AC = getActivity(); 
        Intent Dintent = AC.getIntent();
        String pkg = AC.getApplicationContext().getPackageName();
        TIPO_COLONNA = Dintent.getStringExtra(pkg + ".TIPO_COLONNA");
        TIPO_RICERCA = Dintent.getStringExtra(pkg + ".TIPO_RICERCA");
        
        DialogYesNo=true;
        
        new UpdateDATA().execute();
        
  } 
  
  class CustomInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    /**
     * One inflated row layout is reused for every marker, so render overwrites its texts and image
     * each time a window opens.
     */
    private final View mContents;

    CustomInfoWindowAdapter() {
        mContents = AC.getLayoutInflater().inflate(R.layout.lista_personalizzazione_diving, null);
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning a view here makes it the whole info window, so getInfoContents, which returns
        // null, is not consulted.
        render(marker, mContents);
        return mContents;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    private void render(Marker marker, View view) {
     // The snippet holds the row ID set in onPostExecute, so each opened window runs its own
     // database query; as in DivingDettaglio, the ID must match a row.
     String ID = marker.getSnippet();
     DataBaseHelper DATA = new DataBaseHelper(AC.getBaseContext());
      ArrayList<HashMap<String, Object>> lista_ = DATA.CaricaListaDIVING("", "",ID);
     
     map = lista_.get(0);
     
        String Titolo = marker.getTitle();
        String Descrizione = map.get("REGIONE+CITTA").toString();
       TextView ID_ = (TextView) view.findViewById(R.id.TextID);
       TextView Title = ((TextView) view.findViewById(R.id.TextTitolo));
       ImageView image = (ImageView) view.findViewById(R.id.img);
       TextView Description = ((TextView) view.findViewById(R.id.TextDSubTitolo));
       Title.setText(Titolo);
       Description.setText(Descrizione);
       ID_.setText(ID);
        //Load image
        String Simg = "DIVING/" + ID + "_s.jpg";
        try
        {
         Bitmap b = getBitmapFromAsset(Simg);
         if(b == null)
           image.setImageResource(R.drawable.diving); // se errore o non trovata immagine metto default
         else
           image.setImageBitmap(b);
           
        } catch (IOException e) {
           e.printStackTrace();
           // errore
           image.setImageResource(R.drawable.diving);
        }; 
    }
}
  
  private Bitmap getBitmapFromAsset(String strName) throws IOException
    {
        AssetManager assetManager = AC.getAssets();
        // The path is relative to the assets folder, with no "/assets/" prefix as in
        // DivingDettaglio's version.
        InputStream istr = assetManager.open(strName);
        Bitmap bitmap = BitmapFactory.decodeStream(istr);
        istr.close();
        return bitmap;
    }
  
  /* asyncgoogleMap**/
 
  private class UpdateDATA extends AsyncTask<String, Void, Boolean> {
      DataBaseHelper DATA = new DataBaseHelper(AC.getBaseContext());
      ProgressDialog dialog = new ProgressDialog(AC);
     
      @Override
      protected void onPreExecute() {
        if(DialogYesNo)
        {
          dialog.setMessage("Loading...");
          dialog.show();
       }
          super.onPreExecute();
      }
    
    @Override
    protected Boolean doInBackground(String... params) {
            
      lista_ = DATA.CaricaListaDIVING(TIPO_COLONNA,TIPO_RICERCA,"");
        return true;
    }
    
    @Override
    protected void onPostExecute(final Boolean success) {
        // Closed before the rows came (back pressed, screen rotated): no list or dialog to update.
        if (!isAdded()) return;
        // The dialog closes before the camera is set and the markers are added.
        if(DialogYesNo)
          dialog.dismiss();
      
      // The centre is the first region row for TIPO_RICERCA at zoom 8; with no row the fixed point
      // is used at zoom 5, e.g. "42.34010,12.51675" splits into latitude 42.3401 and longitude
      // 12.51675.
      ArrayList<HashMap<String, Object>> lista1_ = DATA.REGIONI(TIPO_RICERCA);
        float zoom_map = 8;
        String GEO;
        if(lista1_.size() == 0)
        {
          GEO = "42.34010,12.51675";
          zoom_map = 5;
        }
        else
        {
          map = lista1_.get(0);
          GEO = map.get("GEO").toString();
        }
        String[] Point = GEO.split(",");
           double lat_geo_center = Double.parseDouble(Point[0]);
           double long_geo_center= Double.parseDouble(Point[1]);
           // The GoogleMap is fetched once from the MapFragment inside map_tab and kept in mMap;
           // that fragment must be in the fragment manager when the task finishes.
           if (mMap == null) {
               mMap = ((MapFragment) getFragmentManager().findFragmentById(R.id.mapFragment)).getMap();
           }
          
           
           mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
           mMap.getUiSettings().setZoomControlsEnabled(true);
           mMap.getUiSettings().setZoomControlsEnabled(false);
           mMap.getUiSettings().setZoomGesturesEnabled(true);
           mMap.getUiSettings().setRotateGesturesEnabled(false);
           mMap.setMyLocationEnabled(true);
          
           // The camera jumps to the centre at zoom 15 and then animates out to zoom_map over 2000
           // ms.
           mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat_geo_center,long_geo_center), 15));

           mMap.animateCamera(CameraUpdateFactory.zoomTo(zoom_map), 2000, null);
           
           // Every row needs non-null DENOMINAZIONE, ID and GEO, with GEO as "lat,lng"; an empty
           // list leaves the map without markers.
           for (int i = 0; i <= lista_.size()-1; i++) {
                map = lista_.get(i);
             
               String Title = map.get("DENOMINAZIONE").toString();
               String ID_ = map.get("ID").toString();
             
                GEO = map.get("GEO").toString();
                Point = GEO.split(",");
               double latitudine = Double.parseDouble(Point[0]);
               double longitudine = Double.parseDouble(Point[1]);
               LatLng PIN = new LatLng(latitudine,longitudine);
               // The ID goes into the snippet so that render and the info window click listener
               // can find the row again from the marker.
               mMap.addMarker(new MarkerOptions()
               .position(PIN)
               .title(Title)
               .snippet(ID_)
               .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE)));
           }
        
           mMap.setInfoWindowAdapter(new CustomInfoWindowAdapter()); // Setta l'adapter
          
           lista_ = null;
        // Opens DivingDettaglio with the marker's ID under the package name plus ".ID", the same
        // key the list tab uses.
        mMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
                 public void onInfoWindowClick(Marker marker) {
                     String ID = marker.getSnippet();
                    Intent LDintent = new Intent(AC, DivingDettaglio.class);
                   String pkg = AC.getPackageName();
                    LDintent.putExtra(pkg+".ID", ID);
                    AC.startActivity(LDintent);
                 }
            }); 
    }
 }
}
