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

/**
 * Lists the theory lessons from DataBaseHelper.CaricaMENU with the MENU_TEORIA menu, loading them
 * synchronously in onCreate under a background set by ClassSfondo. Tapping a lesson opens
 * TeoriaDettagli and passes the row's ID under the package-prefixed ID key.
 */
public class Teoria extends Activity {
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listamenu);
		
		getActionBar().setDisplayHomeAsUpEnabled(true);
		
		 // imposto lo sfondo
	    ClassSfondo CSF = new ClassSfondo();
	  LinearLayout SV = (LinearLayout) findViewById(R.id.LLL);
	    CSF.CaricaSfondoLinearLayout(this, SV);
		
		
		DataBaseHelper DBHelper=new DataBaseHelper(this);
				
		// The menu rows are read on the UI thread before the activity finishes creating.
		CaricaLista(DBHelper.CaricaMENU("MENU_TEORIA"));
		
	}
	
	private void CaricaLista(ArrayList<HashMap<String, Object>> listItem) {

		// Uses the simpler row layout with only two bindings, ID to TextID and TITOLO to the
		// title, so no image binder is needed.
		SimpleAdapter mSchedule = new SimpleAdapter(getBaseContext(), listItem,
				R.layout.lista_personalizzazione, new String[] { "ID",
						"TITOLO" }, new int[] { R.id.TextID, R.id.TextTitolo });

		// Declared final so the click listener below can read the list to fetch the tapped row.
		final ListView Lista = (ListView) findViewById(R.id.listView); // riallineo lista
																	// column
																	// sulla
																	// relativa
																	// vista
		Lista.setAdapter(mSchedule); // imposto il vettore
		Lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// al click
			@Override
			@SuppressWarnings("unchecked")
			public void onItemClick(AdapterView<?> parentView, View childView,
					int position, long id) {
				// recupero la riga cliccata
				HashMap<String, String> map = (HashMap<String, String>) Lista
						.getItemAtPosition(position);
				// creo una activity
				Intent LDintent = new Intent(Teoria.this, TeoriaDettagli.class);
				String pkg = getPackageName();
				// passando a questa activity l'intent
				// inserisco/passo il codice della lezione
				LDintent.putExtra(pkg + ".ID", map.get("ID"));
				startActivity(LDintent);

			}
		});
	}

}
