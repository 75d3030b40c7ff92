/*
 * Shows one diving centre's details. onCreate reads the ID extra that both list fragments put
 * under the package name plus ".ID", fetches that row through DataBaseHelper, copies its columns
 * into the layout's text views, loads a photo from the assets and wires the buttons. The phone,
 * e-mail and site listeners read back the text already shown, while the map and navigation
 * listeners read the "GEO" column from the field map, so map must stay set for as long as the
 * views can be clicked. An AdMob banner is loaded in onCreate and follows the activity's pause,
 * resume and destroy.
 */
package net.beltavik.ilsubacqueo_v2_free;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class DivingDettaglio extends Activity {  

	/**
	 * Row for the displayed diving, kept as a field because the map and navigation click listeners
	 * read its "GEO" value after onCreate has returned.
	 */
	HashMap<String, Object> map;
	
	AdView adView;  
	
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diving_dettaglio);
         
     // Banner
        adView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);   
    // FINE Banner
   
        
        
    	Intent Dintent = getIntent();
		String pkg = this.getPackageName();
		// The extra key is the package name plus ".ID", the same key DivingListTab1 and
		// DivingListTab1Maps write; a missing extra gives null here.
		String ID = Dintent.getStringExtra(pkg + ".ID");
     
		// Every column defaults to the empty string, so a null column leaves its view blank rather
		// than showing "null".
		String NOME_ = "",INDIRIZZO_ = "",RESPONSABILE_ = "",ANNO_INIZIO_ATTIVITA_ = "",TELEFONO_ = "",CELLULARE_ = "",
				APERTURA_ = "",EMAIL_ = "",NOTE_ = "",SITO_ = "",FAX_ = "";
		TextView NOME =  (TextView)findViewById(R.id.textDivingTitle);
		Button INDIRIZZO = (Button)findViewById(R.id.buttonIndirizzo);
		TextView RESPONSABILE = (TextView)findViewById(R.id.textResponsabile);
		TextView ANNO_INIZIO_ATTIVITA = (TextView)findViewById(R.id.textAnnoInizioAttivita);
		TextView TELEFONO = (TextView)findViewById(R.id.TextTelefono);
		TextView CELLULARE = (TextView)findViewById(R.id.TextCellulare);
		TextView APERTURA = (TextView)findViewById(R.id.TextApertura);
		TextView EMAIL = (TextView)findViewById(R.id.TextEmail);
		TextView NOTE = (TextView)findViewById(R.id.TextNote);
		TextView FAX = (TextView)findViewById(R.id.TextFax);
		TextView SITO =(TextView)findViewById(R.id.TextSito);
		 
		ImageView IMGDIVING = (ImageView)findViewById(R.id.imgDiving);
		
		DataBaseHelper DATA = new DataBaseHelper(getBaseContext());
		// Queried with empty column and search arguments plus the ID, and only the first row is
		// used, so the ID must match at least one row; an empty list makes get(0) throw and the
		// activity fails to start.
		ArrayList<HashMap<String, Object>> lista_ = DATA.CaricaListaDIVING("", "",ID);
		map = lista_.get(0);
		
		if(map.get("DENOMINAZIONE") != null)
			NOME_ = map.get("DENOMINAZIONE").toString();
		if(map.get("INDIRIZZO") != null)
			INDIRIZZO_ = map.get("INDIRIZZO").toString();
		if(map.get("RESPONSABILE") != null)
			RESPONSABILE_ = map.get("RESPONSABILE").toString();
		if(map.get("INIZIO_ATTIVITA") != null)
			ANNO_INIZIO_ATTIVITA_ = map.get("INIZIO_ATTIVITA").toString();
		if(map.get("TELEFONO") != null)
			TELEFONO_ = map.get("TELEFONO").toString();
		if(map.get("CELLULARE") != null)
			CELLULARE_ = map.get("CELLULARE").toString();
		if(map.get("APERTURA") != null)
			APERTURA_ = map.get("APERTURA").toString();
		if(map.get("EMAIL") != null)
			EMAIL_ = map.get("EMAIL").toString();
		if(map.get("DESCRIZIONE") != null)
			NOTE_ = map.get("DESCRIZIONE").toString();
		if(map.get("SITO") != null)
			SITO_ = map.get("SITO").toString();
		if(map.get("FAX") != null)
			FAX_ = map.get("FAX").toString();
	
		NOME.setText(NOME_);
		INDIRIZZO.setText(INDIRIZZO_);
		RESPONSABILE.setText(RESPONSABILE_);
		ANNO_INIZIO_ATTIVITA.setText(ANNO_INIZIO_ATTIVITA_);
		TELEFONO.setText(TELEFONO_);
		CELLULARE.setText(CELLULARE_);
		APERTURA.setText(APERTURA_);
		EMAIL.setText(EMAIL_);
		NOTE.setText(NOTE_);
		SITO.setText(SITO_);
		FAX.setText(FAX_);
		
		// The full-size photo is looked up as DIVING/<ID>.jpg, e.g. ID 12 gives "DIVING/12.jpg";
		// the map's info window uses the "_s" variant of the same name.
		String Simg = "DIVING/" + ID + ".jpg"; 
		try
		{
			Bitmap b = getBitmapFromAsset(Simg);
			// A missing asset yields a null stream and decodeStream returns null, so that case and
			// an IOException both fall back to the bundled diving drawable.
			if(b == null)
				IMGDIVING.setImageResource(R.drawable.diving);
			else
				IMGDIVING.setImageBitmap(b);
		} catch (IOException e) {
					IMGDIVING.setImageResource(R.drawable.diving);
					e.printStackTrace();
		};
		
		
	    // Intent e SetOnclicklistener	
		ImageButton buttonCall = (ImageButton)findViewById(R.id.buttonCall);
		buttonCall.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) {
		        // Phone, e-mail and site listeners read the text shown, so a null column acts as
		        // blank. ACTION_DIAL only opens the dialer with the number filled in.
		        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + TELEFONO.getText())));
		    }
		});
		 
		// Tapping the number itself does the same as the call button.
		TELEFONO.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) {
		        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + TELEFONO.getText())));
		    }
		});
	
		ImageButton buttonMaps = (ImageButton)findViewById(R.id.buttonMaps);
		buttonMaps.setOnClickListener(new View.OnClickListener() {
		   @Override
		   public void onClick(View v) {
			   // The geo URI with a 0,0 centre and a q= query asks a maps app to search for the
			   // GEO value, read as "lat,lng"; a row without GEO throws here when clicked.
			   startActivity(new Intent(Intent.ACTION_VIEW,
					   Uri.parse("geo:0,0?q=" + map.get("GEO").toString())));
		      
		   }
		});
		
		// The address button opens the same GEO search as buttonMaps, not a search for the address
		// text it shows.
		INDIRIZZO.setOnClickListener(new View.OnClickListener() {
			   @Override
			   public void onClick(View v) {
				   startActivity(new Intent(Intent.ACTION_VIEW,
						   Uri.parse("geo:0,0?q=" + map.get("GEO").toString())));
			      
			   }
			});
		
		ImageButton buttonEmail = (ImageButton)findViewById(R.id.buttonEmail);
		 buttonEmail.setOnClickListener(new View.OnClickListener() {
		   @Override
		   public void onClick(View v) {
			   // ACTION_VIEW on a mailto URI lets an e-mail app open a draft to the address shown
			   // in EMAIL.
			   startActivity(new Intent(Intent.ACTION_VIEW,
			        Uri.parse("mailto:" + EMAIL.getText())));
		      
		   }
		});
		 
		 EMAIL.setOnClickListener(new View.OnClickListener() {
			   @Override
			   public void onClick(View v) {
				   startActivity(new Intent(Intent.ACTION_VIEW,
				        Uri.parse("mailto:" + EMAIL.getText())));
			      
			   }
			});
	 
		 ImageButton SITO1 = (ImageButton)findViewById(R.id.buttonInternet);
			 SITO1.setOnClickListener(new View.OnClickListener() {
		   @Override
		   public void onClick(View v) {
			   // An empty or null SITO shows a toast instead of an intent. Otherwise the value goes to
			   // Uri.parse unchanged, so it needs its scheme for ACTION_VIEW to find a browser.
			   if (SITO.getText().toString().isEmpty()) { 
		           // Tell the user this diving has no website
				   Toast.makeText(getApplicationContext(), "Site not available for this diving", Toast.LENGTH_LONG).show();
		       } 
			   else  {
			   startActivity(new Intent(Intent.ACTION_VIEW,
					   Uri.parse(SITO.getText().toString())));
			   }
		      
		   }
		});
		
		// Same empty check and browser intent as the internet button above.
		SITO.setOnClickListener(new View.OnClickListener() {
			   @Override
			   public void onClick(View v) {
				   if (SITO.getText().toString().isEmpty()) { 
			           // Tell the user this diving has no website
					   Toast.makeText(getApplicationContext(), "Site not available for this diving", Toast.LENGTH_LONG).show();
			       } 
				        else  {
						   startActivity(new Intent(Intent.ACTION_VIEW,
								   Uri.parse(SITO.getText().toString())));
						   }
			      
			   }
			});
		
		ImageButton GNavigation= (ImageButton)findViewById(R.id.imageButtonNavigation);
		GNavigation.setOnClickListener(new View.OnClickListener() {
			   @Override
			   public void onClick(View v) {
				   // The google.navigation scheme hands the GEO value to a navigation app as the
				   // destination.
				   startActivity(new Intent(Intent.ACTION_VIEW,
						   Uri.parse("google.navigation:q=" + map.get("GEO").toString() )));
			 
			   }
			});
        
	} 
	
	 private Bitmap getBitmapFromAsset(String strName) throws IOException
	    {
	        // Reads the file through the class loader under /assets/, unlike the AssetManager used
	        // in DivingListTab1Maps; when nothing is found istr is null, decodeStream returns null
	        // and nothing is closed.
	        String filepath = "/assets/" + strName;
	        InputStream istr = getClass().getResourceAsStream(filepath);
	        Bitmap bitmap = BitmapFactory.decodeStream(istr);
	        if (istr != null)
	        	istr.close();
	        return bitmap;
	    }
	 
	 @Override
	    public void onPause() {
	        // The banner is paused before the activity's own pause, resumed after its resume and
	        // destroyed before the activity is torn down, so it stops loading ads while off
	        // screen.
	        adView.pause();
	        super.onPause();
	    }

	    /** Called when returning to the activity */
	    @Override
	    public void onResume() {
	        super.onResume();
	        adView.resume();
	    }

	    /** Called before the activity is destroyed */
	    @Override
	    public void onDestroy() {
	        adView.destroy();
	        super.onDestroy();
	    }
}
