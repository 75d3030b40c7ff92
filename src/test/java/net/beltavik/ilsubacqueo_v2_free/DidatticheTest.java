/*
 * Walks the training-agency section from main-menu row 3. Row 0 of the first list opens the agency
 * list, whose row 0 opens the first agency's detail; the test then checks the intent each contact
 * button sends.
 */
package net.beltavik.ilsubacqueo_v2_free;

import static net.beltavik.ilsubacqueo_v2_free.Passi.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 13: training agencies, from their menu to an agency's detail. */
@RunWith(RobolectricTestRunner.class)
public class DidatticheTest {

	@Test
	public void dalMenuAllaDidattica() throws Exception {
		Didattiche menu = sezione(3, Didattiche.class);
		ListView l = lista(menu);
		assertEquals("Didattiche tecniche", riga(l, 1, R.id.TextTitolo));
		tocca(l, 0);
		Didattiche1 agenzie = segui(menu, Didattiche1.class);
		l = lista(agenzie);
		// The category tapped holds two agencies.
		assertEquals(2, l.getCount());
		assertEquals("Agenzia Beta", riga(l, 1, R.id.TextTitolo));
		assertEquals("011000002", riga(l, 1, R.id.TextDSubTitolo));
		tocca(l, 0);
		DidatticheDettaglio d = segui(agenzie, DidatticheDettaglio.class);
		View v = d.getWindow().getDecorView();
		assertEquals("Agenzia Alfa", testo(v, R.id.textTitle));
		assertEquals("Corsi dal primo brevetto a istruttore.", testo(v, R.id.TextNote));
		assertEquals("02000091", testo(v, R.id.ButtonFAX));
		int[] bottoni = { R.id.ButtonTELEFONO, R.id.buttonCall, R.id.buttonIndirizzo, R.id.buttonMaps,
				R.id.ButtonEMAIL, R.id.buttonEmail, R.id.ButtonSITO, R.id.buttonInternet };
		// Holds one expected URI per pair of buttons, since two views send each value.
		String[] attesi = { "tel:02000001", "geo:0,0?q=Via Roma 10, Milano", "mailto:alfa@example.com",
				"http://www.example.com/agenzia-alfa" };
		for (int i = 0; i < bottoni.length; i++) {
			v.findViewById(bottoni[i]).performClick();
			Intent inviato = inviato(d);
			assertEquals(i < 2 ? Intent.ACTION_DIAL : Intent.ACTION_VIEW, inviato.getAction());
			// i / 2 maps each button to its pair: i = 5, the second e-mail view, reads attesi[2];
			// only the two phone views dial.
			assertEquals(attesi[i / 2], inviato.getData().toString());
		}
	}
}
