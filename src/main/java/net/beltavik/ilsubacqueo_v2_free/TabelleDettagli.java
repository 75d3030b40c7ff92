package net.beltavik.ilsubacqueo_v2_free;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.HashMap;

/**
 * Shows the dive table whose ID Tabelle passes: title, description and image.
 */
public class TabelleDettagli extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.testo_dettaglio);

		getActionBar().setDisplayHomeAsUpEnabled(true);

		ClassSfondo CSF = new ClassSfondo();
		CSF.CaricaSfondoScrollView(this, (ScrollView) findViewById(R.id.scrollView));

		String ID = getIntent().getStringExtra(getPackageName() + ".ID");
		HashMap<String, Object> map = new DataBaseHelper(this).TabelleImmersioni(ID).get(0);
		((TextView) findViewById(R.id.textTitle)).setText(map.get("TITOLO").toString());
		((TextView) findViewById(R.id.TextNote)).setText(map.get("DESCRIZIONE").toString());
		((ImageView) findViewById(R.id.img)).setImageBitmap((Bitmap) map.get("img"));
	}
}
