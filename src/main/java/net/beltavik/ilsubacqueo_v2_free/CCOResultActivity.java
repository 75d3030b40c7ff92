/*
 * Reads the four strings sent by CCOActivity and works out an air budget in litres. It builds a
 * text report from the bottom time, a fixed 90 litre safety stop and descent and ascent terms, and
 * compares the total with the tank's content. It gives two verdicts, one against the full tank and
 * one that keeps a 50 bar reserve. The banner ad follows the activity's lifecycle as in
 * CCOActivity.
 */
package net.beltavik.ilsubacqueo_v2_free;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class CCOResultActivity extends Activity {
	AdView adView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.cco_result);
		 
			adView = (AdView) this.findViewById(R.id.adView);
	        
            // Request for Ads
	        AdRequest adRequest = new AdRequest.Builder()
            .build();
			
            // Load ads into Banner Ads
  adView.loadAd(adRequest);
	        
	        
	        
	        
		 TextView Result= (TextView) findViewById(R.id.textViewResult); 
		 Intent Dintent=getIntent();
		 String pkg = this.getPackageName();
		 String  litri  = Dintent.getStringExtra(pkg + ".litri");
		 String  pressione = Dintent.getStringExtra(pkg + ".pressione");
		 String  depth = Dintent.getStringExtra(pkg + ".depth");
		 String  minuti = Dintent.getStringExtra(pkg + ".minuti");
		 String ris="";
		 // Ambient pressure in bar is depth divided by 10 plus the 1 bar at the surface, so 30 m
		 // gives 30/10+1 = 4.
		 float BAR=Float.parseFloat(depth)/10+1;
		 // Example: 4 bar × 20 × 20 minutes = 1600. Minutes must be a whole number; CCOActivity
		 // starts this screen only when all four values parse.
		 int totale=(int) (BAR*20*Integer.parseInt(minuti));
		 // The total is bottom use plus 90 litres plus the descent and ascent terms, each
		 // BAR*20*(BAR-1). With 4 bar and 20 minutes: 1600 + 90 + 2*240 = 2170. Each int cast
		 // drops the fraction.
		 int totale_consumo=(int) (totale+90.0+(BAR*20*(BAR-1)*2 ));
		 // Tank content in litres is volume times fill pressure, for example 12 × 200 = 2400.
		 int totale_bombola=Integer.parseInt(litri)*Integer.parseInt(pressione);
		 // The reserve kept back for the 50 bar exit, for example 12 × 50 = 600 litres.
		 int totale_bombola50=Integer.parseInt(litri)*50;	 
		 ris=ris+"Valori espressi in litri:";
		 ris=ris+"\n\nTotale Bombola: "+ String.valueOf(totale_bombola);	
		 ris=ris+"\nImmersione mssima profondità: "+ String.valueOf(totale);	
		 ris=ris+"\nTappa di sicurezza "+ String.valueOf(90);	
		 // Descent and ascent both print the same value, BAR*20*(BAR-1). Each equals half of the
		 // term added to the total.
		 ris=ris+"\nDiscesa: "+ String.valueOf((int) (BAR*20*(BAR-1)));
		 ris=ris+"\nSalita: "+ String.valueOf((int) (BAR*20*(BAR-1)));

		 ris=ris+"\nTotale Consumo: "+ String.valueOf(totale_consumo);
		 // Can be negative. With the numbers above it is 2400 - 2170 = 230.
		 ris=ris+"\n\nAria residua: "+ String.valueOf(totale_bombola-totale_consumo);
		 // Strict comparison: consumption equal to the tank's content still counts as possible.
		 if( (totale_consumo-totale_bombola)>0) {ris=ris+"\n"+ getText(R.string.immersion_impossible); }	
		 else{ris=ris+"\n"+ getText(R.string.immersion_possible); }
		 ris=ris+"\n\n\nUscita 50 bar:";
		 ris=ris+"\nResiduo bombola a 50 bar: "+ String.valueOf(totale_bombola50);
		 ris=ris+"\nResiduo aria: "+ String.valueOf(totale_bombola-(totale_consumo+totale_bombola50) );
		 // Here the comparison is strict the other way, so a reserve left at exactly zero counts
		 // as impossible. Example: 2400 - (2170 + 600) = -370, which is impossible.
		 if( (totale_bombola-(totale_consumo+totale_bombola50))>0) {ris=ris+"\n"+ getText(R.string.immersion_possible); }	
		 else{ris=ris+"\n"+ getText(R.string.immersion_impossible); }
		 Result.setText(ris);
	 }
	
	/**
	 * Rounds by scaling by 10^n, rounding to the nearest whole number and scaling back. For
	 * example, 1.2345 with 2 gives 123.45, which rounds to 123 and becomes 1.23.
	 */
	public double arrotonda(double numero,int nCifreDecimali) { 
        return Math.round(Math.pow(10.0, nCifreDecimali)*numero)/Math.pow(10.0, nCifreDecimali);
   } 
	
	
	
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
