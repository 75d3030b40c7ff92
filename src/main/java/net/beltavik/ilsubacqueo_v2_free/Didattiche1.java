/*
 * Second level of the teaching menu. It receives an ID from Didattiche, loads the matching rows
 * through DataBaseHelper.Didattiche and lists image, title, phone and ID over a random background.
 * A custom binder lets image values arrive as Drawable or Bitmap. Tapping a row opens
 * DidatticheDettaglio with that row's ID.
 */
package net.beltavik.ilsubacqueo_v2_free;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class Didattiche1 extends Activity{
	
	@Override
	 protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.listamenu);
    
    getActionBar().setDisplayHomeAsUpEnabled(true);

	ClassSfondo CSF = new ClassSfondo();
	LinearLayout SV = (LinearLayout) findViewById(R.id.LLL);
	CSF.CaricaSfondoLinearLayout(this,SV);	
    
	 Intent Dintent=getIntent();
	 String pkg = this.getPackageName();
	 // The same package-prefixed key Didattiche uses.
	 String  ID = Dintent.getStringExtra(pkg + ".ID");
    ArrayList<HashMap<String, Object>> listItem = new DataBaseHelper(this).Didattiche("",ID);
    CaricaLista(listItem);
    }
	
	private void CaricaLista(ArrayList<HashMap<String, Object>> listItem) { 

  
  // The phone number goes into the subtitle view, and the img value into the image view.
  SimpleAdapter mSchedule = new SimpleAdapter (this.getBaseContext(), listItem, R.layout.lista_personalizzazione_diving,
		  new String[] {"img", "TITOLO", "TELEFONO", "ID"}, new int[] { R.id.img, R.id.TextTitolo, R.id.TextDSubTitolo, R.id.TextID });
  // SimpleAdapter's own binding does not handle Drawable or Bitmap values. This binder covers
  // those two and returns false otherwise, so text and resource IDs still use the default binding.
  mSchedule.setViewBinder(new SimpleAdapter.ViewBinder()
  {
      @Override
      public boolean setViewValue(View view, Object data, String textRepresentation)
      {
          boolean bind = false;

          if (data instanceof Drawable)
          {
              // Assumes only the img key holds images; a Drawable or Bitmap under a text key would
              // fail this cast.
              ImageView iv = (ImageView) view;
              iv.setImageDrawable((Drawable) data);
              bind = true;
          } else if (data instanceof Bitmap)
          {
              ImageView iv = (ImageView) view;
              iv.setImageBitmap((Bitmap) data);
              bind = true;
          }

          return bind;
      }
  });
  final ListView Lista = (ListView) findViewById(R.id.listView);
  Lista.setAdapter(mSchedule);
  Lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
  	@Override
  	public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
  		
  		 @SuppressWarnings("unchecked")
				HashMap<String, String> map = (HashMap<String, String>) Lista.getItemAtPosition(position);        	                  
				 // inicializzazione riferimenti per gli Intent al successivo Activity
				 Intent LDintent = new Intent(Didattiche1.this,DidatticheDettaglio.class);

						 String pkg = Didattiche1.this.getPackageName();
						 // As in Didattiche, the ID value must really be a String for this
						 // putExtra call.
						 LDintent.putExtra(pkg + ".ID",map.get("ID"));
						 
						 startActivity(LDintent);
	}
  });
	
	}	

}
