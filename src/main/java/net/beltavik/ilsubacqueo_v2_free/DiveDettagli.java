/*
 * Shows the full details of one dive site with a banner ad. onCreate looks the site up by the ID
 * from the launching intent through CaricaListaDIVE, keeps the first row in map, and copies each
 * column into its text view; the integer QUALITA column picks a star image through SetStar. A
 * video button reads the YOUTUBE column from the same map when clicked, first trying MediaPlayer
 * and, on IOException, handing the value to a YouTube intent.
 */
package net.beltavik.ilsubacqueo_v2_free;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class DiveDettagli extends Activity 
{
	/**
	 * Row of the shown site, kept as a field so the video listener can read it after onCreate
	 * returns.
	 */
	HashMap<String, Object> map;
	AdView adView;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dive_dettaglio);
		
		//---create the adView---
        adView = (AdView) findViewById(R.id.adView);
        
        //---request an ad---
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
		
		
		//RECUPERO L'INTENT
		Intent Dintent  		= getIntent();
		String pkg				= this.getPackageName();
		// Read under package name plus ".ID", the key DiveListTab1 sets when it opens this screen.
		String ID_RICERCA		= Dintent.getStringExtra(pkg+".ID");
		
		DataBaseHelper DATA = new DataBaseHelper(this.getBaseContext());
		// Only the third argument is set here, the reverse of DiveListTab1, which passes the
		// column and search values with an empty ID; only the first row is used, so an ID with no
		// match makes get(0) throw.
		ArrayList<HashMap<String, Object>> lista_ = DATA.CaricaListaDIVE("","",ID_RICERCA);
		map=lista_.get(0);
		
		//CREO LE VARIABILI DI INTERAZIONE
		TextView NOME 				= (TextView) 	findViewById (R.id.textDivingTitle);
		ImageView STAR 				= (ImageView) 	findViewById (R.id.imageViewStar);
		TextView ESPERIENZA 		= (TextView) 	findViewById (R.id.textEsperienza);
		TextView LATITUDINE 		= (TextView) 	findViewById (R.id.textLatitudine);
		TextView LONGITUDINE 		= (TextView) 	findViewById (R.id.textLongitudine);
		TextView ACCESSO 			= (TextView) 	findViewById (R.id.textAccesso);
		TextView DISTANZA 			= (TextView) 	findViewById (R.id.textDistanza);
		TextView FACILEDATROVARE 	= (TextView) 	findViewById (R.id.textFacileDaTrovare);
		TextView PROFONDITAMEDIA 	= (TextView) 	findViewById (R.id.textProfonditaMedia);
		TextView PROFONDITAMAX 		= (TextView) 	findViewById (R.id.textProfonditaMax);
		TextView CORRENTE 			= (TextView) 	findViewById (R.id.textCorrente);
		TextView VISIBILITA 		= (TextView) 	findViewById (R.id.textVisibilita);
		TextView QUALITASITO 		= (TextView) 	findViewById (R.id.textQualitaSito);
	 	TextView INTERESSEBIOLOGICO = (TextView) 	findViewById (R.id.textInteresseBiologico);
		TextView TIPOIMMERSIONE 	= (TextView) 	findViewById (R.id.textTipoImmersione);
		TextView ATTIVITASITO 		= (TextView) 	findViewById (R.id.textAttivitaSito);
		TextView PERICOLI 			= (TextView) 	findViewById (R.id.textPericoli);
		TextView NOTE 				= (TextView) 	findViewById (R.id.TextNoteDive);
		
		//CARICO I DATI NEI CAMPI
		NOME.setText(		map.get("DENOMINAZIONE").toString()); 
		// QUALITA must hold an integer string; anything else throws NumberFormatException here.
		int NStar = Integer.parseInt(map.get("QUALITA").toString());
		SetStar(NStar,STAR);
		ESPERIENZA.setText(		map.get("ESPERIENZA").toString()); 
		LATITUDINE.setText(		map.get("LATITUDINE").toString()); 
		LONGITUDINE.setText(		map.get("LONGITUDINE").toString()); 
		ACCESSO.setText(		map.get("ACCESSO").toString()); 
		DISTANZA.setText(		map.get("DISTANZA").toString()); 
		FACILEDATROVARE.setText(		map.get("DIFFICOLTA").toString()); 
		PROFONDITAMEDIA.setText(		map.get("P_MEDIA").toString()); 
		PROFONDITAMAX.setText(		map.get("P_MAX").toString()); 
		CORRENTE.setText(		map.get("CORRENTE").toString()); 
		VISIBILITA.setText(		map.get("VISIBILITA").toString()); 
		QUALITASITO.setText(		map.get("QUALITA_L").toString()); 
		INTERESSEBIOLOGICO.setText(		map.get("INTERESSE_BIOLOGICO").toString()); 
		TIPOIMMERSIONE.setText(		map.get("TIPO").toString()); 
		ATTIVITASITO.setText(		map.get("ATTIVITA").toString()); 
		PERICOLI.setText(		map.get("PERICOLI").toString()); 
		NOTE.setText(		map.get("INFO").toString()); 

		
		ImageButton buttonYouTube = (ImageButton)findViewById(R.id.ButtonVideo);
		buttonYouTube.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// Drops the first 31 characters of the stored value and keeps the rest; a value
				// shorter than 31 characters throws StringIndexOutOfBoundsException.
				String IDYoutube=map.get("YOUTUBE").toString().substring(31);
				MediaPlayer mp = new MediaPlayer();
		    try {
		        mp.setDataSource(IDYoutube);
		        mp.setScreenOnWhilePlaying(true);
		        // prepare() is synchronous, so it blocks the UI thread until the player is ready
		        // or throws.
		        mp.prepare();
		        mp.start();
			} catch (IOException e) {
		        e.printStackTrace();
		        mp.release();
		        startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("vnd.youtube://" + IDYoutube)));
		    }
			};       
	  });

	}//FINE ON CREATE
	

		
	/**
	 * Maps a rating of 0 to 5 to the matching star drawable; the checks are separate ifs, so at
	 * most one matches and any other value leaves the image as the layout set it.
	 */
	public void SetStar(int NStar,ImageView Star)
	{
		if (NStar == 0)		Star.setImageResource(R.drawable.star0);
		if (NStar == 1)		Star.setImageResource(R.drawable.star1);
		if (NStar == 2)		Star.setImageResource(R.drawable.star2);
		if (NStar == 3)		Star.setImageResource(R.drawable.star3);
		if (NStar == 4)		Star.setImageResource(R.drawable.star4);
		if (NStar == 5)		Star.setImageResource(R.drawable.star5);
	}
		
	
    /**
     * Ad pause comes before super.onPause and ad resume after super.onResume, tying the ad to the
     * activity being in the foreground.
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
