package net.beltavik.ilsubacqueo_v2_free;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.HashMap;

/**
 * Shows the theory lesson whose ID Teoria passes: its title and text from MENU_TEORIA.
 */
public class TeoriaDettagli extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.testo_dettaglio);

		getActionBar().setDisplayHomeAsUpEnabled(true);

		ClassSfondo CSF = new ClassSfondo();
		CSF.CaricaSfondoScrollView(this, (ScrollView) findViewById(R.id.scrollView));

		HashMap<String, Object> map = Carica(getIntent().getStringExtra(getPackageName() + ".ID"));
		((TextView) findViewById(R.id.textTitle)).setText(map.get("TITOLO").toString());
		((TextView) findViewById(R.id.TextNote)).setText(map.get("DESCRIZIONE").toString());
	}

	/** The row with this ID, once the layout is set. */
	protected HashMap<String, Object> Carica(String ID) {
		for (HashMap<String, Object> map : new DataBaseHelper(this).CaricaMENU("MENU_TEORIA")) {
			if (map.get("ID").equals(ID)) {
				return map;
			}
		}
		return null;
	}
}
