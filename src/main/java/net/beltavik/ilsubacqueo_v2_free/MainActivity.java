/*
 * Shows the main menu as a list whose rows come from the string array R.array.menu, over a
 * background that ClassSfondo loads into the outer layout. Tapping a row starts the activity at
 * the same index of SEZIONI, so position 6, for instance, opens CCOActivity.
 */
package net.beltavik.ilsubacqueo_v2_free;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * Main menu, opened by SplashScreen: one row per section of the app.
 */
public class MainActivity extends Activity {

	// Same order as R.array.menu.
	private static final Class<?>[] SEZIONI = { DivingHome.class, DiveHome.class,
			CamereIperbaricheHome.class, Didattiche.class, Teoria.class, Tabelle.class,
			CCOActivity.class, info.class };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listamenu);

		ClassSfondo CSF = new ClassSfondo();
		LinearLayout SV = (LinearLayout) findViewById(R.id.LLL);
		CSF.CaricaSfondoLinearLayout(this, SV);

		ListView Lista = (ListView) findViewById(R.id.listView);
		Lista.setAdapter(new ArrayAdapter<String>(this, R.layout.lista_personalizzazione,
				R.id.TextTitolo, getResources().getStringArray(R.array.menu)));
		Lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position indexes SEZIONI directly, so every menu row needs a class there; a
				// ninth row would throw on tap.
				startActivity(new Intent(MainActivity.this, SEZIONI[position]));
			}
		});
	}
}
