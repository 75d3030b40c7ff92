/*
 * Checks the diving-centre section, row 0 of the main menu: its region, province and city tabs,
 * the list and map of the Sardegna search, a centre's detail and the intents its buttons send. It
 * also checks how the detail handles a centre without site, phone or e-mail.
 */
package net.beltavik.ilsubacqueo_v2_free;

import static net.beltavik.ilsubacqueo_v2_free.Passi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 3 to 6: diving centres by region, province and city; their list, map and detail. */
@RunWith(RobolectricTestRunner.class)
public class DivingTest {

	@Test
	public void perRegioneProvinciaECitta() throws Exception {
		DivingHome home = sezione(0, DivingHome.class);
		ListView l = lista(home);
		assertEquals("Liguria", riga(l, 0, R.id.TextTitolo));
		// Each region row shows its centre count: Liguria 2, Sardegna 3.
		assertEquals("2 diving", riga(l, 0, R.id.TextDSubTitolo));
		assertEquals("3 diving", riga(l, 1, R.id.TextDSubTitolo));
		l = ricerche(home, DivingListHome.class, new String[][] { { "REGIONE", "Sardegna" }, { "PROVINCIA", "GE" },
				{ "CITTA", "Camogli" } });
		// The city list's subtitle is the province, then the region.
		assertEquals("GE - Liguria", riga(l, 1, R.id.TextDSubTitolo));
	}

	@Test
	public void laListaDeiCentriDellaRicerca() throws Exception {
		DivingListHome home = ricerca(0, DivingHome.class, DivingListHome.class);
		ListView l = lista(home);
		assertEquals(3, l.getCount());
		assertEquals("Diving Delta", riga(l, 0, R.id.TextTitolo));
		// List rows show the region and city under the centre's name.
		assertEquals("Sardegna - Alghero", riga(l, 0, R.id.TextDSubTitolo));
		assertEquals("Diving Gamma Città", riga(l, 2, R.id.TextTitolo));
		tocca(l, 2);
		// Row 2 is centre 3, passed under the package name plus .ID.
		assertEquals("3", inviato(home).getStringExtra(BuildConfig.PACKAGE_NAME + ".ID"));
	}

	@Test
	public void glieStessiCentriSullaMappa() throws Exception {
		DivingListHome home = ricerca(0, DivingHome.class, DivingListHome.class);
		// Tab 1 holds the map, which shows the three centres of the same search as markers.
		scheda(home, 1);
		ViewGroup mappa = mappa(home, R.id.mapFragment);
		assertEquals(3, marcatori(mappa).getChildCount());
		assertEquals("Diving Epsilon", ((TextView) marcatori(mappa).getChildAt(1)).getText().toString());
		View finestra = finestra(mappa, 1);
		assertEquals("Sardegna - Villasimius", testo(finestra, R.id.TextDSubTitolo));
		finestra.performClick();
		// Tapping marker 1's info window sends that centre's ID, 5.
		assertEquals("5", inviato(home).getStringExtra(BuildConfig.PACKAGE_NAME + ".ID"));
	}

	@Test
	public void ilDettaglioDelCentro() throws Exception {
		DivingListHome home = ricerca(0, DivingHome.class, DivingListHome.class);
		tocca(lista(home), 0);
		DivingDettaglio d = segui(home, DivingDettaglio.class);
		View v = d.getWindow().getDecorView();
		assertEquals("Via Marina 4", testo(v, R.id.buttonIndirizzo));
		assertEquals("Sara Esempio", testo(v, R.id.textResponsabile));
		assertEquals("079000004", testo(v, R.id.TextTelefono));
		assertEquals("Relitti e secche.", testo(v, R.id.TextNote));
		// Each row holds a view ID as text, the expected action and the expected data; the map and
		// navigation intents both carry the centre's coordinates.
		String[][] azioni = { { "" + R.id.buttonCall, Intent.ACTION_DIAL, "tel:079000004" },
				{ "" + R.id.buttonMaps, Intent.ACTION_VIEW, "geo:0,0?q=40.5600,8.3150" },
				{ "" + R.id.buttonEmail, Intent.ACTION_VIEW, "mailto:delta@example.com" },
				{ "" + R.id.buttonInternet, Intent.ACTION_VIEW, "http://www.example.com/delta" },
				{ "" + R.id.imageButtonNavigation, Intent.ACTION_VIEW, "google.navigation:q=40.5600,8.3150" } };
		for (String[] a : azioni) {
			// The array is String[], so the view ID is stored as text and parsed back here.
			v.findViewById(Integer.parseInt(a[0])).performClick();
			Intent i = inviato(d);
			assertEquals(a[1], i.getAction());
			assertEquals(a[2], i.getDataString());
		}
	}

	@Test
	public void senzaSitoNeContattiNienteCrollo() throws Exception {
		Avvio.avvia();
		// Centre 3 has no site in the installed data, so tapping the site field sends no intent
		// and shows a notice instead.
		DivingDettaglio d = apri(DivingDettaglio.class, "3");
		d.findViewById(R.id.TextSito).performClick();
		assertNull(inviato(d));
		assertEquals("Site not available for this diving", ShadowToast.getTextOfLatestToast());
		// Null columns act as blanks: the dialer and the mail app open empty, the site gives the notice.
		senza("DIVING", "4", "TELEFONO", "EMAIL", "SITO");
		d = apri(DivingDettaglio.class, "4");
		// The phone text field dials too, not just a call button.
		d.findViewById(R.id.TextTelefono).performClick();
		assertEquals("tel:", inviato(d).getDataString());
		d.findViewById(R.id.buttonEmail).performClick();
		assertEquals("mailto:", inviato(d).getDataString());
		// Reset so that the notice checked comes from this tap and not the earlier one in this
		// test.
		ShadowToast.reset();
		d.findViewById(R.id.buttonInternet).performClick();
		assertNull(inviato(d));
		assertEquals("Site not available for this diving", ShadowToast.getTextOfLatestToast());
	}
}
