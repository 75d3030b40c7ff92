package net.beltavik.ilsubacqueo_v2_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A user's steps through the app, for the tests. */
final class Passi {

	/** Runs the main looper until the condition holds, as background work comes back to it. */
	static void aspetta(BooleanSupplier condizione) throws InterruptedException {
		long fine = System.currentTimeMillis() + 20000;
		shadowOf(Looper.getMainLooper()).idle();
		while (!condizione.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < fine);
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** The list on screen, once its rows are loaded. */
	static ListView lista(Activity a) throws InterruptedException {
		aspetta(() -> a.findViewById(R.id.listView) != null
				&& ((ListView) a.findViewById(R.id.listView)).getAdapter() != null);
		return a.findViewById(R.id.listView);
	}

	/** The text that row pos of the list shows in the view id. */
	static String riga(ListView l, int pos, int id) {
		return testo(l.getAdapter().getView(pos, null, l), id);
	}

	static String testo(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	static void tocca(ListView l, int pos) {
		shadowOf(l).performItemClick(pos);
	}

	/** Opens the screen that the last step started, which must be of class cls. */
	static <T extends Activity> T segui(Activity da, Class<T> cls) {
		Intent i = shadowOf(da).getNextStartedActivity();
		assertEquals(cls.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(cls, i).setup().get();
	}

	/** Opens the detail screen cls for the record id, as the lists and maps do. */
	static <T extends Activity> T apri(Class<T> cls, String id) {
		return Robolectric.buildActivity(cls, new Intent().putExtra(BuildConfig.PACKAGE_NAME + ".ID", id)).setup().get();
	}

	/** Stores null in the columns of record id of the installed database, as stored data may have. */
	static void senza(String tabella, String id, String... colonne) {
		SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication()
				.getDatabasePath("ilsubacqueo.db3").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		for (String colonna : colonne) {
			db.execSQL("UPDATE " + tabella + " SET " + colonna + " = NULL WHERE ID = ?", new Object[] { id });
		}
		db.close();
	}

	/** Starts the app and opens row pos of the main menu. */
	static <T extends Activity> T sezione(int pos, Class<T> cls) throws InterruptedException {
		MainActivity menu = Avvio.avvia();
		tocca((ListView) menu.findViewById(R.id.listView), pos);
		return segui(menu, cls);
	}

	/** Opens row pos of the main menu, a search host, and taps row 1 of its first tab (Sardegna). */
	static <T extends Activity> T ricerca(int pos, Class<? extends Activity> home, Class<T> cls)
			throws InterruptedException {
		Activity host = sezione(pos, home);
		tocca(lista(host), 1);
		return segui(host, cls);
	}

	static void scheda(Activity a, int pos) {
		a.getActionBar().selectTab(a.getActionBar().getTabAt(pos));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * On each tab of a search host in turn, taps row 1 and checks the search it opens: the class
	 * and the column and value of each tab's row. Returns the last tab's list.
	 */
	static ListView ricerche(Activity home, Class<?> cls, String[][] attese) throws InterruptedException {
		ListView l = null;
		for (int s = 0; s < attese.length; s++) {
			scheda(home, s);
			l = lista(home);
			tocca(l, 1);
			Intent i = inviato(home);
			assertEquals(cls.getName(), i.getComponent().getClassName());
			assertEquals(attese[s][0], i.getStringExtra(home.getPackageName() + ".TIPO_COLONNA"));
			assertEquals(attese[s][1], i.getStringExtra(home.getPackageName() + ".TIPO_RICERCA"));
		}
		return l;
	}

	/** The intent that the last step sent to another app. */
	static Intent inviato(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	/**
	 * The map stand-in's view once its markers are placed: child 0 holds one row per marker, child 1
	 * the info window shown.
	 */
	static ViewGroup mappa(Activity a, int idMappa) throws InterruptedException {
		aspetta(() -> a.getFragmentManager().findFragmentById(idMappa) != null
				&& ((ViewGroup) ((ViewGroup) a.getFragmentManager().findFragmentById(idMappa).getView())
						.getChildAt(0)).getChildCount() > 0);
		return (ViewGroup) a.getFragmentManager().findFragmentById(idMappa).getView();
	}

	static ViewGroup marcatori(ViewGroup mappa) {
		return (ViewGroup) mappa.getChildAt(0);
	}

	/** Taps marker pos and returns the info window it shows. */
	static View finestra(ViewGroup mappa, int pos) {
		marcatori(mappa).getChildAt(pos).performClick();
		return ((ViewGroup) mappa.getChildAt(1)).getChildAt(0);
	}
}
