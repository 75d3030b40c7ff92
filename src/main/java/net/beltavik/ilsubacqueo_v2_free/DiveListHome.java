package net.beltavik.ilsubacqueo_v2_free;

import android.os.Bundle;

/**
 * The dive sites of one search, as a list and on a map.
 */
public class DiveListHome extends TabHome {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AggiungiTab("Lista", DiveListTab1.class);
		AggiungiTab("Mappa", DiveListTab1Maps.class);
	}
}
