/*
 * Checks the dive-site section, row 1 of the main menu: its three search tabs, the list and
 * satellite map of the Sardegna search, a site's detail with its video button, the quality star
 * images, and closing the screen before its region query returns. Searches open through
 * Passi.ricerca, which taps the Sardegna row of the first tab.
 */
package net.beltavik.ilsubacqueo_v2_free;

import static net.beltavik.ilsubacqueo_v2_free.Passi.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Jobs 7 to 10: dive sites by region, experience and quality; their list, map and detail. */
@RunWith(RobolectricTestRunner.class)
public class DiveTest {

	@Test
	public void perRegioneEsperienzaEQualita() throws Exception {
		DiveHome home = sezione(1, DiveHome.class);
		ListView l = lista(home);
		assertEquals(3, l.getCount());
		assertEquals("Sardegna", riga(l, 1, R.id.TextTitolo));
		assertEquals("3 dive", riga(l, 1, R.id.TextDSubTitolo));
		// Row 1 of each tab must open DiveListHome with that tab's column and value; l ends as the
		// quality tab's list.
		l = ricerche(home, DiveListHome.class, new String[][] { { "REGIONE", "Sardegna" }, { "ESPERIENZA", "Base" },
				{ "QUALITA_L", "Ottima" } });
		assertEquals("2 dive", riga(l, 1, R.id.TextDSubTitolo));
	}

	@Test
	public void chiusoPrimaCheLeRegioniArrivino() throws Exception {
		MainActivity menu = Avvio.avvia();
		tocca((ListView) menu.findViewById(R.id.listView), 1);
		// The region tab's query waits behind this task until its screen is closed.
		CountDownLatch chiuso = new CountDownLatch(1);
		// Queued on the serial executor before DiveHome is built, so the query started at setup
		// waits behind it.
		AsyncTask.SERIAL_EXECUTOR.execute(() -> {
			try {
				chiuso.await();
			} catch (InterruptedException e) {
			}
		});
		// The whole lifecycle, up to destroy, runs while the query is still blocked.
		Robolectric.buildActivity(DiveHome.class, inviato(menu)).setup().pause().stop().destroy();
		chiuso.countDown();
		CountDownLatch caricate = new CountDownLatch(1);
		// The serial executor runs tasks in order, so once this one runs the region query has
		// finished too.
		AsyncTask.SERIAL_EXECUTOR.execute(caricate::countDown);
		caricate.await();
		// Delivers the query's result to the destroyed activity; the test passes if nothing
		// throws.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void laListaDeiPuntiDellaRicerca() throws Exception {
		DiveListHome home = ricerca(1, DiveHome.class, DiveListHome.class);
		ListView l = lista(home);
		assertEquals(3, l.getCount());
		assertEquals("Grotta Gamma", riga(l, 0, R.id.TextTitolo));
		assertEquals("Buona", riga(l, 0, R.id.TextDSubTitolo));
		assertEquals("Scarsa", riga(l, 2, R.id.TextDSubTitolo));
		tocca(l, 2);
		// Row 2 is the site with ID 5, passed under the package name plus .ID.
		assertEquals("5", inviato(home).getStringExtra(BuildConfig.PACKAGE_NAME + ".ID"));
	}

	@Test
	public void glieStessiPuntiSullaMappaSatellitare() throws Exception {
		DiveListHome home = ricerca(1, DiveHome.class, DiveListHome.class);
		// Switches to tab 1, the map, which shows the same search's three sites.
		scheda(home, 1);
		ViewGroup mappa = mappa(home, R.id.mapFragment);
		assertEquals(GoogleMap.MAP_TYPE_SATELLITE,
				((MapFragment) home.getFragmentManager().findFragmentById(R.id.mapFragment)).getMap().getMapType());
		assertEquals(3, marcatori(mappa).getChildCount());
		assertEquals("Parete Delta", ((TextView) marcatori(mappa).getChildAt(1)).getText().toString());
		View finestra = finestra(mappa, 1);
		assertEquals("Buona", testo(finestra, R.id.TextDSubTitolo));
		finestra.performClick();
		// Tapping the info window sends the marker's site ID, here 4.
		assertEquals("4", inviato(home).getStringExtra(BuildConfig.PACKAGE_NAME + ".ID"));
	}

	@Test
	public void ilDettaglioDelPuntoEIlSuoVideo() throws Exception {
		DiveListHome home = ricerca(1, DiveHome.class, DiveListHome.class);
		tocca(lista(home), 0);
		DiveDettagli d = segui(home, DiveDettagli.class);
		View v = d.getWindow().getDecorView();
		assertEquals("Grotta Gamma", testo(v, R.id.textDivingTitle));
		assertEquals("Avanzato", testo(v, R.id.textEsperienza));
		assertEquals("40 34 N", testo(v, R.id.textLatitudine));
		assertEquals("30", testo(v, R.id.textProfonditaMax));
		assertEquals("Ambiente chiuso", testo(v, R.id.textPericoli));
		assertEquals("Grotta con sala d'aria.", testo(v, R.id.TextNoteDive));
		// A bare video id is no media a player can open, so the YouTube app gets it.
		ShadowMediaPlayer.addException(DataSource.toDataSource("gamma000003"), new IOException("not media"));
		v.findViewById(R.id.ButtonVideo).performClick();
		assertEquals("vnd.youtube://gamma000003", inviato(d).getDataString());
	}

	@Test
	public void unaStellinaPerOgniQualita() throws Exception {
		// Starts the app only to install the database; apri then opens the details directly.
		Avvio.avvia();
		int[] stelle = { R.drawable.star0, R.drawable.star1, R.drawable.star2, R.drawable.star3,
				R.drawable.star4, R.drawable.star5 };
		// Sample site ID 6 - q has quality q.
		for (int q = 0; q <= 5; q++) {
			DiveDettagli d = apri(DiveDettagli.class, "" + (6 - q));
			ImageView stella = d.findViewById(R.id.imageViewStar);
			// Compares the resource the drawable was created from, not its pixels.
			assertEquals(stelle[q], shadowOf(stella.getDrawable()).getCreatedFromResId());
		}
	}
}
