package net.beltavik.ilsubacqueo_v2_free;

import android.os.Bundle;

/**
 * The diving centres of one search, as a list and on a map.
 */
public class DivingListHome extends TabHome {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AggiungiTab("Lista", DivingListTab1.class);
		AggiungiTab("Mappa", DivingListTab1Maps.class);
	}
}
