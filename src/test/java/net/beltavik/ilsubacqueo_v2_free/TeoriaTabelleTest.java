/*
 * Robolectric tests of the theory and dive-table sections, each opened through the statically
 * imported Passi helpers. Each test reads row 1 of the section's list, taps it, and checks that
 * the detail activity shows the same title and note.
 */
package net.beltavik.ilsubacqueo_v2_free;

import static net.beltavik.ilsubacqueo_v2_free.Passi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 14 and 15: theory lessons and dive tables, each a list and a page. */
@RunWith(RobolectricTestRunner.class)
public class TeoriaTabelleTest {

	@Test
	public void unaLezioneDiTeoria() throws Exception {
		Teoria teoria = sezione(4, Teoria.class);
		ListView l = lista(teoria);
		// The theory list must hold exactly three lessons, so adding or removing one breaks this
		// count.
		assertEquals(3, l.getCount());
		assertEquals("Legge di Boyle", riga(l, 1, R.id.TextTitolo));
		tocca(l, 1);
		View v = segui(teoria, TeoriaDettagli.class).getWindow().getDecorView();
		assertEquals("Legge di Boyle", testo(v, R.id.textTitle));
		assertEquals("A temperatura costante il volume di un gas varia in modo inverso alla pressione.",
				testo(v, R.id.TextNote));
	}

	@Test
	public void unaTabellaDImmersione() throws Exception {
		Tabelle tabelle = sezione(5, Tabelle.class);
		ListView l = lista(tabelle);
		assertEquals("Immersioni successive", riga(l, 1, R.id.TextTitolo));
		assertEquals("Intervalli di superficie e gruppi.", riga(l, 1, R.id.TextDSubTitolo));
		tocca(l, 1);
		View v = segui(tabelle, TabelleDettagli.class).getWindow().getDecorView();
		assertEquals("Immersioni successive", testo(v, R.id.textTitle));
		assertEquals("Intervalli di superficie e gruppi.", testo(v, R.id.TextNote));
		// The cast means the table image must be a BitmapDrawable with a non-null bitmap; other
		// drawables fail with ClassCastException.
		assertNotNull(((BitmapDrawable) ((ImageView) v.findViewById(R.id.img)).getDrawable()).getBitmap());
	}
}
