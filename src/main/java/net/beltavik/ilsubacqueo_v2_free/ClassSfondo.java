package net.beltavik.ilsubacqueo_v2_free;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import java.util.Random;

/**
 * Picks one of nine background images at random and applies it to a view.
 */
public class ClassSfondo {
	
	public void CaricaSfondoScrollView(Context MyC,ScrollView SV){
		// carico lo sfondo e parametro SV lo stile della classe ScrollView con cui la applico
		int sdk = android.os.Build.VERSION.SDK_INT;
		// setBackground exists only from API 16 (JELLY_BEAN), so older devices use
		// setBackgroundDrawable.
		if(sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
			SV.setBackgroundDrawable(CaricaSfondo(MyC));	
		} else {
			SV.setBackground(CaricaSfondo(MyC));
		}		
	}	
	
	
	public void CaricaSfondoLinearLayout(Context MyC,LinearLayout SV){
		// carico lo sfondo e parametro SV lo stile della classe LinearLayot con cui la applico
		int sdk = android.os.Build.VERSION.SDK_INT;
		if(sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
			SV.setBackgroundDrawable(CaricaSfondo(MyC));	
		} else {
			SV.setBackground(CaricaSfondo(MyC));
		}		
	}	
	
	public void CaricaSfondoRelativeLayout(Context MyC,RelativeLayout SV){
		// carico lo sfondo e parametro SV lo stile della classe RelativeLayoyt con cui la applico
		int sdk = android.os.Build.VERSION.SDK_INT;
		if(sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
			SV.setBackgroundDrawable(CaricaSfondo(MyC));	
		} else {
			SV.setBackground(CaricaSfondo(MyC));
		}		
	}		
	
	public Drawable CaricaSfondo(Context MyC){
		Random r = new Random();
		// nextInt(9) returns 0–8, so i1 is 1–9 with equal odds. Adding an image means raising the
		// bound and adding a branch.
		int i1 = r.nextInt(9) + 1; // a number between 1 and 9
		// var uno per lo sfondo e lo passo ad un Drawable
		Drawable drawable = MyC.getResources().getDrawable(R.drawable.sfondo1);
		if (i1==1){drawable =MyC.getResources().getDrawable(R.drawable.sfondo1);}
		if (i1==2){drawable =MyC.getResources().getDrawable(R.drawable.sfondo2);}
		if (i1==3){drawable =MyC.getResources().getDrawable(R.drawable.sfondo3);}
		if (i1==4){drawable =MyC.getResources().getDrawable(R.drawable.sfondo4);}
		if (i1==5){drawable =MyC.getResources().getDrawable(R.drawable.sfondo5);}
		if (i1==6){drawable =MyC.getResources().getDrawable(R.drawable.sfondo6);}
		if (i1==7){drawable =MyC.getResources().getDrawable(R.drawable.sfondo7);}
		if (i1==8){drawable =MyC.getResources().getDrawable(R.drawable.sfondo8);}
		if (i1==9){drawable =MyC.getResources().getDrawable(R.drawable.sfondo9);}
		return drawable;
	}	
	

}
