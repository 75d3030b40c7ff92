/*
 * Checks the hyperbaric-chamber section, row 2 of the main menu: its map markers and info windows,
 * the detail screen an info window opens, and the intents the detail's buttons send.
 * senzaTelefonoIlDialerVuoto blanks one chamber's phone in the installed database to check that
 * the dialer still opens.
 */
package net.beltavik.ilsubacqueo_v2_free;

import static net.beltavik.ilsubacqueo_v2_free.Passi.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 11 and 12: the hyperbaric chambers on a map, and a chamber's detail. */
@RunWith(RobolectricTestRunner.class)
public class CamereIperbaricheTest {

	@Test
	public void leCamereSullaMappa() throws Exception {
		CamereIperbaricheHome home = sezione(2, CamereIperbaricheHome.class);
		ViewGroup mappa = mappa(home, R.id.map);
		assertEquals(2, marcatori(mappa).getChildCount());
		assertEquals("Centro Iperbarico Beta", ((TextView) marcatori(mappa).getChildAt(1)).getText().toString());
		View finestra = finestra(mappa, 1);
		assertEquals("Viale Esempio 2 Cagliari", testo(finestra, R.id.TextDSubTitolo));
		// Tapping the info window, not the marker, opens the detail of that marker's chamber.
		finestra.performClick();
		CamereIperbaricheDettagli d = segui(home, CamereIperbaricheDettagli.class);
		assertEquals("Centro Iperbarico Beta", testo(d.getWindow().getDecorView(), R.id.textTitle));
	}

	@Test
	public void ilDettaglioDellaCamera() throws Exception {
		CamereIperbaricheHome home = sezione(2, CamereIperbaricheHome.class);
		finestra(mappa(home, R.id.map), 0).performClick();
		CamereIperbaricheDettagli d = segui(home, CamereIperbaricheDettagli.class);
		View v = d.getWindow().getDecorView();
		assertEquals("Via Ospedale 1 Genova", testo(v, R.id.buttonIndirizzo));
		assertEquals("010000091", testo(v, R.id.ButtonFAX));
		int[] bottoni = { R.id.ButtonTELEFONO, R.id.buttonCall, R.id.buttonIndirizzo, R.id.buttonMaps };
		String[] attesi = { "tel:010000001", "tel:010000001", "geo:44.4056,8.9463", "geo:44.4056,8.9463" };
		for (int i = 0; i < bottoni.length; i++) {
			v.findViewById(bottoni[i]).performClick();
			Intent inviato = inviato(d);
			// The first two buttons dial the same number; the last two both send the chamber's
			// coordinates as a geo view.
			assertEquals(i < 2 ? Intent.ACTION_DIAL : Intent.ACTION_VIEW, inviato.getAction());
			assertEquals(attesi[i], inviato.getDataString());
		}
	}

	@Test
	public void senzaTelefonoIlDialerVuoto() throws Exception {
		// Starts the app first so the database exists before senza edits it.
		Avvio.avvia();
		senza("CAMERE_IPERBARICHE", "2", "TELEFONO");
		// Opened directly by ID, since only chamber 2 lost its phone.
		CamereIperbaricheDettagli d = apri(CamereIperbaricheDettagli.class, "2");
		d.findViewById(R.id.buttonCall).performClick();
		assertEquals("tel:", inviato(d).getDataString());
	}
}
