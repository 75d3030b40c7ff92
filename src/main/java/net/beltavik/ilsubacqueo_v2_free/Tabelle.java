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

/**
 * Lists dive tables from DataBaseHelper.TabelleImmersioni with an empty argument, loaded and bound
 * synchronously on the UI thread in onCreate. The screen has up navigation and a background set by
 * ClassSfondo. Each row shows an icon, title, description and ID. Tapping a row opens
 * TabelleDettagli with that row's ID as an extra.
 */
public class Tabelle extends Activity {

	private boolean DialogYesNo;
	private ArrayList<HashMap<String, Object>> lista_;
	private ListView Lista;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listamenu);
		
		getActionBar().setDisplayHomeAsUpEnabled(true);
		
		 // imposto lo sfondo
	    ClassSfondo CSF = new ClassSfondo();
	  LinearLayout SV = (LinearLayout) findViewById(R.id.LLL);
	    // The background is applied to the LLL layout before the list is filled.
	    CSF.CaricaSfondoLinearLayout(this, SV);
	
		DataBaseHelper DBHelper=new DataBaseHelper(this);
		
		// The query runs on the UI thread here, so onCreate does not return until the rows are
		// read.
		CaricaLista(DBHelper.TabelleImmersioni(""));
		
	}
	
	private void CaricaLista(ArrayList<HashMap<String, Object>> listItem) {

		// Keys bind in order to views: img to the icon, TITOLO to the title, DESCRIZIONE to the
		// subtitle and ID to TextID.
		SimpleAdapter mSchedule = new SimpleAdapter(getBaseContext(), listItem,
				R.layout.lista_personalizzazione_diving,
				new String[] { "img", "TITOLO", "DESCRIZIONE", "ID" }, new int[] {
						R.id.img, R.id.TextTitolo, R.id.TextDSubTitolo,
						R.id.TextID });

		// Drawable and Bitmap values are set on the ImageView directly; returning false for
		// anything else keeps SimpleAdapter's text binding.
		mSchedule.setViewBinder(new SimpleAdapter.ViewBinder() {
			@Override
			public boolean setViewValue(View view, Object data,
					String textRepresentation) {
				if (data instanceof Drawable) {
					ImageView i = (ImageView) view;
					i.setImageDrawable((Drawable) data);
					return true;
				}
				if (data instanceof Bitmap) {
					ImageView i = (ImageView) view;
					i.setImageBitmap((Bitmap) data);
					return true;
				}

				return false;
			}
		});

		Lista = (ListView) findViewById(R.id.listView); // riallineo lista column
														// sulla relativa vista
		Lista.setTextFilterEnabled(true);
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
				Intent LDintent = new Intent(Tabelle.this, TabelleDettagli.class);
				String pkg = getPackageName();
				// passando a questa activity l'intent
				// inserisco/passo il codice della tabella
				LDintent.putExtra(pkg + ".ID", map.get("ID"));
				startActivity(LDintent);

			}
		});
	}
}
