/*
 * Checks the start-up path through Avvio.avvia: the database install and the version code it
 * records, the reinstall that happens only when the stored version code is lower than the build's,
 * and that each menu row opens its section. Within one test the database file outlives repeated
 * starts, which the reinstall test relies on.
 */
package net.beltavik.ilsubacqueo_v2_free;

import static net.beltavik.ilsubacqueo_v2_free.Passi.tocca;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 1 and 2: the start installs the database and opens the main menu, which opens every section. */
@RunWith(RobolectricTestRunner.class)
public class AvvioTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Counts the rows CaricaListaDIVING gives with three empty arguments; the sample data yields
	 * 5.
	 */
	private int centri() {
		return new DataBaseHelper(context).CaricaListaDIVING("", "", "").size();
	}

	@Test
	public void lAvvioInstallaIlDatabaseEApreIlMenu() throws Exception {
		MainActivity menu = Avvio.avvia();
		assertEquals(5, centri());
		assertEquals(BuildConfig.VERSION_CODE, new Utility(context).GetVersionCodePreference());
		assertEquals(8, ((ListView) menu.findViewById(R.id.listView)).getCount());
	}

	@Test
	public void ilDatabaseSiReinstallaSoloQuandoIlVersionCodeSale() throws Exception {
		Avvio.avvia();
		SQLiteDatabase db = new DataBaseHelper(context).openDataBase();
		// Removes one centre so that a reinstall shows as the count going from 4 back to 5.
		db.execSQL("DELETE FROM DIVING WHERE ID = 5");
		db.close();
		Avvio.avvia();
		assertEquals(4, centri());
		context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit()
				.putInt("VersionCode", BuildConfig.VERSION_CODE - 1).commit();
		Avvio.avvia();
		assertEquals(5, centri());
	}

	@Test
	public void ilMenuApreOgniSezione() throws Exception {
		MainActivity menu = Avvio.avvia();
		ListView lista = menu.findViewById(R.id.listView);
		// Copies MainActivity's private SEZIONI, so the two must change together.
		Class<?>[] sezioni = { DivingHome.class, DiveHome.class, CamereIperbaricheHome.class,
				Didattiche.class, Teoria.class, Tabelle.class, CCOActivity.class, info.class };
		for (int i = 0; i < sezioni.length; i++) {
			tocca(lista, i);
			assertEquals(sezioni[i].getName(),
					shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
