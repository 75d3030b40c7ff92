package net.beltavik.ilsubacqueo_v2_free;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.HashMap;

/**
 * Shows the dive table whose ID Tabelle passes: title and description as a theory lesson's page,
 * with the table's image.
 */
public class TabelleDettagli extends TeoriaDettagli {

	@Override
	protected HashMap<String, Object> Carica(String ID) {
		HashMap<String, Object> map = new DataBaseHelper(this).TabelleImmersioni(ID).get(0);
		((ImageView) findViewById(R.id.img)).setImageBitmap((Bitmap) map.get("img"));
		return map;
	}
}
