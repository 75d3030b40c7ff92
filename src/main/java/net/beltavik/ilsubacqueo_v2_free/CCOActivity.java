/*
 * Collects four dive inputs (maximum depth, minutes, tank litres and tank pressure) and checks
 * that none is empty and that each parses. Only then does it pass them on to CCOResultActivity,
 * which does the arithmetic. The screen also shows an intro text and a banner ad, and the ad view
 * follows the activity's pause, resume and destroy steps.
 */
package net.beltavik.ilsubacqueo_v2_free;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class CCOActivity extends Activity {
	AdView adView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.cco);
		 
			// The ad view is looked up once here, and onPause, onResume and onDestroy use it
			// without a null check, so the layout must contain R.id.adView.
			adView = (AdView) this.findViewById(R.id.adView);
	        
            // Request for Ads
	        AdRequest adRequest = new AdRequest.Builder()
            .build();
			
            // Load ads into Banner Ads
  adView.loadAd(adRequest);
	        
		 TextView Intro= (TextView) findViewById(R.id.textCCOintro); 
		 Intro.setText(getString(R.string.CCOintro));
	 }
	public void Calcola(View view)
	{
		EditText ProfonditaMax = (EditText) findViewById(R.id.EditProfonditaMax);
		EditText Minuti = (EditText) findViewById(R.id.EditMinuti);
		EditText Litri = (EditText) findViewById(R.id.EditLitriBombola);
		EditText Pressione = (EditText) findViewById(R.id.EditPressioneBombola);
	
		// Empty fields are rejected here, and so is any value that CCOResultActivity could not
		// parse: depth as a decimal number, the other three as whole numbers.
		if (ProfonditaMax.getText().toString().length() == 0){
			Toast.makeText(getApplicationContext(), R.string.err_camponullo, Toast.LENGTH_SHORT).show();	
			return;
		}		
		if (Minuti.getText().toString().length() == 0){
			Toast.makeText(getApplicationContext(), R.string.err_camponullo, Toast.LENGTH_SHORT).show();	
			return;
		}	
		
		if (Pressione.getText().toString().length() == 0){
			Toast.makeText(getApplicationContext(), R.string.err_camponullo, Toast.LENGTH_SHORT).show();	
			return;
		}		
		if (Litri.getText().toString().length() == 0){
			Toast.makeText(getApplicationContext(), R.string.err_camponullo, Toast.LENGTH_SHORT).show();	
			return;
		}
		// The parsed numbers are thrown away; only the format check matters here. A bad value gets
		// the same toast as an empty field, so the user cannot tell which problem it was.
		try {
			Float.parseFloat(ProfonditaMax.getText().toString());
			Integer.parseInt(Minuti.getText().toString());
			Integer.parseInt(Litri.getText().toString());
			Integer.parseInt(Pressione.getText().toString());
		} catch (NumberFormatException e) {
			Toast.makeText(getApplicationContext(), R.string.err_camponullo, Toast.LENGTH_SHORT).show();	
			return;
		}
		
		
		
//		 inicializzazione riferimenti per gli Intent al successivo Activity
		 Intent LDintent = new Intent(this, CCOResultActivity.class);
		 // Each key is the package name plus a suffix, and CCOResultActivity reads exactly these
		 // four keys, so renaming one means changing both screens. The values go across as the raw
		 // strings and are parsed again on the other side.
		 String pkg = this.getPackageName();
					 LDintent.putExtra(pkg + ".litri",Litri.getText().toString());
					 LDintent.putExtra(pkg + ".pressione",Pressione.getText().toString());
					 LDintent.putExtra(pkg + ".depth",ProfonditaMax.getText().toString());
					 LDintent.putExtra(pkg + ".minuti",Minuti.getText().toString());
					 startActivity(LDintent);
		
		
		
	}
	
	@Override
	public void onPause() {
		// The ad is paused before the activity pauses and resumed only after super.onResume, so it
		// runs only while the activity is in the foreground.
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
		// Releases the ad view before the activity is torn down; it is not used after this.
		adView.destroy();
		super.onDestroy(); 
	 }
	

}
