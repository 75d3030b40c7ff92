/*
 * Lists the top-level teaching entries from DataBaseHelper.MenuDidattiche in a ListView over a
 * randomly chosen background. Tapping a row opens Didattiche1 and passes that row's ID.
 */
package net.beltavik.ilsubacqueo_v2_free;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class Didattiche extends Activity{
	
	@Override
	 protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.listamenu);
    

    // Assumes the theme provides an action bar; without one getActionBar returns null and this
    // line throws.
    getActionBar().setDisplayHomeAsUpEnabled(true);

	ClassSfondo CSF = new ClassSfondo();
	LinearLayout SV = (LinearLayout) findViewById(R.id.LLL);
	// ClassSfondo picks one of nine background drawables at random each time the screen is
	// created.
	CSF.CaricaSfondoLinearLayout(this,SV);	
	
    ArrayList<HashMap<String, Object>> listItem = new DataBaseHelper(this).MenuDidattiche("");
    CaricaLista(listItem);
    }
	
	private void CaricaLista(ArrayList<HashMap<String, Object>> listItem) { 
	    
        // Each row's ID and TITOLO values fill TextID and TextTitolo in the row layout.
        SimpleAdapter mSchedule = new SimpleAdapter (this.getBaseContext(), listItem, R.layout.lista_personalizzazione,
        new String[] {"ID", "TITOLO"}, new int[] { R.id.TextID, R.id.TextTitolo});
        
        final ListView Lista = (ListView) findViewById(R.id.listView);
        Lista.setAdapter(mSchedule);
        Lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        	@Override
        	public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
        		
        		 @SuppressWarnings("unchecked")
				HashMap<String, String> map = (HashMap<String, String>) Lista.getItemAtPosition(position);        	                  
				 // inicializzazione riferimenti per gli Intent al successivo Activity
				 Intent LDintent = new Intent(Didattiche.this,Didattiche1.class);

						 String pkg = Didattiche.this.getPackageName();
						 LDintent.putExtra(pkg + ".ID",map.get("ID"));
						 
						 startActivity(LDintent);
	}
  });
	
	}	

}
