/*
 * Drives the air-consumption calculator and the info screen, reached through main-menu rows 6 and
 * 7. calcola fills the four input fields in CAMPI order and presses the button that follows the
 * pressure field; risultato then opens the result screen and reads its text. Expected lines are
 * checked with contains, so other text between them may vary.
 */
package net.beltavik.ilsubacqueo_v2_free;

import static net.beltavik.ilsubacqueo_v2_free.Passi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 16 and 17: the air-consumption calculator and the info screen. */
@RunWith(RobolectricTestRunner.class)
public class CCOInfoTest {

	private static final int[] CAMPI = { R.id.EditProfonditaMax, R.id.EditMinuti, R.id.EditLitriBombola,
			R.id.EditPressioneBombola };

	/** Fills depth, minutes, litres and pressure, then taps Calcola, the button after them. */
	private static void calcola(CCOActivity cco, String... valori) {
		// valori needs at least four entries, or the indexing throws.
		for (int i = 0; i < CAMPI.length; i++) {
			((EditText) cco.findViewById(CAMPI[i])).setText(valori[i]);
		}
		View ultimo = cco.findViewById(R.id.EditPressioneBombola);
		ViewGroup colonna = (ViewGroup) ultimo.getParent();
		// Finds Calcola by position, as the next sibling of the pressure field, so a view placed
		// between them would be clicked instead.
		colonna.getChildAt(colonna.indexOfChild(ultimo) + 1).performClick();
	}

	private static String risultato(CCOActivity cco, String... valori) {
		calcola(cco, valori);
		return testo(segui(cco, CCOResultActivity.class).getWindow().getDecorView(), R.id.textViewResult);
	}

	@Test
	public void ilConsumoDAria() throws Exception {
		CCOActivity cco = sezione(6, CCOActivity.class);
		String r = risultato(cco, "30", "20", "12", "200");
		// The expected lines agree arithmetically: 12 × 200 = 2400, 1600 + 90 + 240 + 240 = 2170,
		// 2400 − 2170 = 230, 12 × 50 = 600, and 230 − 600 = −370.
		String[] righe = { "Totale Bombola: 2400", "profondità: 1600", "Tappa di sicurezza 90", "Discesa: 240",
				"Salita: 240", "Totale Consumo: 2170",
				"Aria residua: 230\nImmersione possibile", "Residuo bombola a 50 bar: 600",
				"Residuo aria: -370\nImmersione non possibile" };
		for (String riga : righe) {
			assertTrue(r, r.contains(riga));
		}
	}

	@Test
	public void iVerdettiDelConsumo() throws Exception {
		CCOActivity cco = sezione(6, CCOActivity.class);
		String r = risultato(cco, "10", "30", "15", "200");
		assertTrue(r, r.contains("Aria residua: 1630\nImmersione possibile"));
		// The reserve line subtracts 15 × 50 = 750 from 1630, giving 880; both values are
		// positive, so both verdicts say possible.
		assertTrue(r, r.contains("Residuo aria: 880\nImmersione possibile"));
		r = risultato(cco, "40", "60", "10", "200");
		assertTrue(r, r.contains("Aria residua: -4890\nImmersione non possibile"));
		// The reserve is 10 × 50 = 500, so −4890 − 500 = −5390; negative values carry the
		// not-possible verdict.
		assertTrue(r, r.contains("Residuo aria: -5390\nImmersione non possibile"));
	}

	@Test
	public void unCampoVuotoONonNumericoNonCalcola() throws Exception {
		CCOActivity cco = sezione(6, CCOActivity.class);
		for (int errato = 0; errato < CAMPI.length; errato++) {
			// Eight cases: each field in turn is left blank or given a comma decimal, while the
			// others stay valid.
			for (String valore : new String[] { "", "1,5" }) {
				String[] valori = { "30", "20", "12", "200" };
				valori[errato] = valore;
				// Cleared so that the toast checked is the one this tap raised.
				ShadowToast.reset();
				calcola(cco, valori);
				assertEquals("Compila tutti i campi", ShadowToast.getTextOfLatestToast());
				assertNull(shadowOf(cco).getNextStartedActivity());
			}
		}
	}

	@Test
	public void lInfo() throws Exception {
		info i = sezione(7, info.class);
		assertEquals("Guida alle immersioni 2.0", testo(i.getWindow().getDecorView(), R.id.textInfoAPP));
		int[] voci = { R.id.textEmail, R.id.textSitoWeb, R.id.buttonAggiuntaDiving, R.id.buttonPubblicizzaDiving };
		String[] attesi = { "mailto:info@example.com", "http://www.example.com", "mailto:info@example.com",
				"mailto:info@example.com" };
		for (int v = 0; v < voci.length; v++) {
			i.findViewById(voci[v]).performClick();
			Intent inviato = inviato(i);
			assertEquals(Intent.ACTION_VIEW, inviato.getAction());
			assertEquals(attesi[v], inviato.getDataString());
		}
	}
}
