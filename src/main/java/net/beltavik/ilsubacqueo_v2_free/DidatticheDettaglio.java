/*
 * Shows one record from DataBaseHelper.Didattiche as a detail screen with a banner ad. onCreate
 * reads the record ID from the launching intent, keeps the first returned row in map, copies its
 * text columns into buttons and text views, and loads an asset image named after the ID. Each
 * contact field has a text button and an image button that launch the same dial, map, mail or
 * browser intent built from map. The ad view is created in onCreate and then follows the
 * activity's pause, resume and destroy calls.
 */
package net.beltavik.ilsubacqueo_v2_free;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

@SuppressWarnings("deprecation")
public class DidatticheDettaglio extends Activity {
	
	/**
	 * Row of the displayed record, kept as a field so the click listeners created in onCreate can
	 * still read it when tapped later.
	 */
	HashMap<String, Object> map;
	AdView adView;
//  IN ON CREATE RECUPERO IL MAPS CONTENENTE I DATI E VISUALIZZO GLI ELEMENTI IN VIEW
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.didattiche_dettaglio);
		
		//---create the adView---
        adView = (AdView) findViewById(R.id.adView);
        
        //---request an ad---
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
		
		//ATTIVO I BOTTONI NELLE ACTION BAR
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		
		ClassSfondo CSF = new ClassSfondo();
		ScrollView SV =    		(ScrollView)findViewById (R.id.scrollView);
		CSF.CaricaSfondoScrollView(this,SV);
		
		//RECUPERO L'INTENT
		Intent Dintent  = getIntent();
		String pkg		= this.getPackageName(); 
		// The extra key is the package name plus ".ID", so a caller must build the same key; a
		// missing extra leaves ID null.
		String ID = Dintent.getStringExtra(pkg+".ID");
		//CARICO I DATI DAL DATABASE
		DataBaseHelper DATA = new DataBaseHelper(this);
		ArrayList<HashMap<String, Object>> lista_ = DATA.Didattiche(ID,"");
		// Only the first row is used; an ID with no matching record makes get(0) throw
		// IndexOutOfBoundsException.
		map = lista_.get(0);
		//CREO LE VARIABILI DI INTERAZIONE
		TextView NOME = (TextView) findViewById (R.id.textTitle);
		Button INDIRIZZO = (Button) findViewById (R.id.buttonIndirizzo);
		Button FAX = (Button) findViewById (R.id.ButtonFAX);
		Button TELEFONO = (Button) findViewById (R.id.ButtonTELEFONO);
		Button SITO =  (Button) findViewById (R.id.ButtonSITO);
		Button EMAIL =  (Button) findViewById (R.id.ButtonEMAIL);
		TextView NOTE = (TextView) findViewById (R.id.TextNote);
		ImageView IMMAGINE =(ImageView) 	findViewById (R.id.imageViewDidattica);
		ImageButton TELEFONO1 = (ImageButton) findViewById (R.id.buttonCall);
		ImageButton EMAIL1 = (ImageButton) findViewById (R.id.buttonEmail);
		ImageButton SITO1 = (ImageButton) findViewById (R.id.buttonInternet);
		ImageButton INDIRIZZO1 = (ImageButton) findViewById (R.id.buttonMaps);
		//CARICO I DATI NEI CAMPI
		NOME.setText(map.get("TITOLO").toString());
		NOTE.setText(map.get("DESCRIZIONE").toString());
		INDIRIZZO.setText(map.get("INDIRIZZO").toString());
		TELEFONO.setText(map.get("TELEFONO").toString());
		FAX.setText(map.get("FAX").toString());
		EMAIL.setText(map.get("EMAIL").toString());
		SITO.setText(map.get("SITO_WEB").toString());
		// CARICO L'IMMAGINE
		String Simg="DIDATTICHE/"+ID+".png";
 		Bitmap b;
		try {
			b = getBitmapFromAsset(Simg);
 			IMMAGINE.setImageBitmap(b);
		} catch (IOException e) {
			e.printStackTrace();
			IMMAGINE.setImageResource(R.drawable.didattiche);
		}
		
		// ACTION_DIAL only fills in the dialer with "tel:" plus the stored number; the user still
		// has to place the call.
		TELEFONO.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_DIAL,
						Uri.parse("tel:"+map.get("TELEFONO").toString())));
			}
		});	
		TELEFONO1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_DIAL,
						Uri.parse("tel:"+map.get("TELEFONO").toString())));
			}
		});	
		// The geo:0,0?q= form asks a maps app to search for the address text rather than show
		// fixed coordinates.
		INDIRIZZO.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("geo:0,0?q="+map.get("INDIRIZZO").toString())));
			}
		});	
		INDIRIZZO1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("geo:0,0?q="+map.get("INDIRIZZO").toString())));
			}
		});	
		EMAIL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("mailto:"+map.get("EMAIL").toString())));
			}
		});	
		EMAIL1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("mailto:"+map.get("EMAIL").toString())));
			}
		});	
		SITO.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("http://"+map.get("SITO_WEB").toString())));
			}
		});	
		SITO1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("http://"+map.get("SITO_WEB").toString())));
			}
		});	
	}//FINE METODO
	
	public void onClickButton(View v) {
	}
	
 	/**
 	 * Opens the named file from the APK assets, decodes it with BitmapFactory and closes the
 	 * stream; decodeStream returns null for data it cannot decode, and setImageBitmap(null) then
 	 * shows no image.
 	 */
 	private Bitmap getBitmapFromAsset(String strName) throws IOException
 	{
 		AssetManager assetManager = getAssets();
 		InputStream istr = assetManager.open(strName);
 		Bitmap bitmap = BitmapFactory.decodeStream(istr);
 		istr.close();
 
 		return bitmap;
 	}
    /**
     * The ad is paused before super.onPause, resumed after super.onResume and destroyed before
     * super.onDestroy, so its work runs only while the activity is in the foreground.
     */
    @Override
    public void onPause() {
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
