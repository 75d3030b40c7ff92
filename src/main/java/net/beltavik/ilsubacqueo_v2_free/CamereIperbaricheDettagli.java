/*
 * Shows the details of one hyperbaric chamber whose ID arrives as an intent extra. It loads the
 * record through DataBaseHelper and fills in the name, address, phone and fax. The phone buttons
 * open the dialer, and the address buttons open a geo: URI in a map app. The loaded row is kept in
 * a field so the address listeners can read it when tapped. The banner ad follows the activity's
 * lifecycle.
 */
package net.beltavik.ilsubacqueo_v2_free;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;

public class CamereIperbaricheDettagli extends Activity {
	/**
	 * The first row returned by the query. The address click listeners read its GEO value long
	 * after onCreate has returned.
	 */
	HashMap<String, Object> map;
	AdView adView;
	
	private ArrayList<HashMap<String, Object>> lista_;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.camere_iperbariche_dettaglio);
		 
			adView = (AdView) this.findViewById(R.id.adView);
	        
            // Request for Ads
	        AdRequest adRequest = new AdRequest.Builder()
            .build();
			
            // Load ads into Banner Ads
  adView.loadAd(adRequest);
	        
		 Intent Dintent=getIntent();	 
		 String pkg = this.getPackageName();
		 // The same key CamereIperbaricheHome uses when a marker's info window is tapped.
		 String  ID = Dintent.getStringExtra(pkg + ".ID");
		 	// Avviso l'oggeto DataBaseHelper
		 DataBaseHelper DATA = new DataBaseHelper(getBaseContext());
		 // Creo e carico l'array con i dati di quella città
	     lista_=DATA.CaricaListaCAMEREIPERBARICHE(ID);
	     //  Dallo stesso acquisisco il titolo regione/luogo
	     map=lista_.get(0);
	     TextView NOME= (TextView) findViewById(R.id.textTitle);
	     Button INDIRIZZO= (Button) findViewById(R.id.buttonIndirizzo);
	     Button FAX= (Button) findViewById(R.id.ButtonFAX);
	     Button TELEFONO= (Button) findViewById(R.id.ButtonTELEFONO);
	     ImageButton TELEFONO1 = (ImageButton) findViewById(R.id.buttonCall);
	     ImageButton INDIRIZZO1 = (ImageButton) findViewById(R.id.buttonMaps);
	     
		String S_DENOMINAZIONE="";
		String S_INDIRIZZO="";
		String S_TELEFONO="";
		String S_FAX="";
		// Each column that is missing or null becomes an empty string, so a partial record shows
		// blanks instead of throwing.
		if (map.get("DENOMINAZIONE")!=null) {	    		    
			S_DENOMINAZIONE=map.get("DENOMINAZIONE").toString();
		}			    		    
		if (map.get("INDIRIZZO+CITTA")!=null) {	    		    
			S_INDIRIZZO=map.get("INDIRIZZO+CITTA").toString();
		}			    		    
		if (map.get("TELEFONO")!=null) {	    		    
			S_TELEFONO=map.get("TELEFONO").toString();
		}			    		    
		if (map.get("FAX")!=null) {	    		    
			S_FAX=map.get("FAX").toString();
		}	
	     
		NOME.setText(S_DENOMINAZIONE);
	    INDIRIZZO.setText(S_INDIRIZZO);
	    TELEFONO.setText(S_TELEFONO);
	    FAX.setText(S_FAX);	     
	    
	    // The phone listeners read the number shown, so a null TELEFONO dials blank. The address
	    // listeners read map when tapped, so they need a non-null GEO value.
	    TELEFONO.setOnClickListener(new View.OnClickListener() {
	    	
	    	@Override
	    	public void onClick(View v) {
	    		// ACTION_DIAL only opens the dialer with the number filled in; the user still
	    		// places the call.
	    		Intent i = new Intent(Intent.ACTION_DIAL,
	    				Uri.parse("tel:" +TELEFONO.getText() ));
	    		startActivity(i);	    		
	    	}	
	    });
	    
	    // The icon button repeats the text button's action and dials the number shown.
	    TELEFONO1.setOnClickListener(new View.OnClickListener() {
	     	
	     	@Override
	     	public void onClick(View v) {
	     		Intent i = new Intent(Intent.ACTION_DIAL,
	     				Uri.parse("tel:" +TELEFONO.getText() ));
	     		startActivity(i);	    		
	     	}	
	     });
	    
	    INDIRIZZO.setOnClickListener(new View.OnClickListener() {
	    	
	    	@Override
	    	public void onClick(View v) {
		// GEO holds "latitude,longitude", the same value CamereIperbaricheHome splits on the
		// comma, so "geo:" + GEO forms a geo URI for any installed map app.
		Intent intent = new Intent(Intent.ACTION_VIEW, 
				Uri.parse("geo:" +map.get("GEO").toString() ));
		startActivity(intent);
	    	}	
	    });
	    
	    INDIRIZZO1.setOnClickListener(new View.OnClickListener() {
	    	
	    	@Override
	    	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_VIEW, 
				Uri.parse("geo:" +map.get("GEO").toString() ));
		startActivity(intent);
	    	}	
	    });

		 
	 }
	
	
	
	@Override
	public void onPause() {
		// Pausing the ad before super and resuming it after super keeps it active only while the
		// screen is in front.
		adView.pause();
		super.onPause();
	}
	@Override
	public void onResume() {
		super.onResume();
		adView.resume();
	}
	@Override
	public void onDestroy() {
		adView.destroy();
		super.onDestroy(); 
	 }
	
	
}
