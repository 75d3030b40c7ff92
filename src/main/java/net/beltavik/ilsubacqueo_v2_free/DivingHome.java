/*
 * After TabHome sets tab mode, adds three tabs whose order fixes their indexes: region 0, province
 * 1, city 2.
 */
package net.beltavik.ilsubacqueo_v2_free;

import android.os.Bundle;

/**
 * Diving centres by region, province or city.
 */
public class DivingHome extends TabHome {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AggiungiTab("Regione", DivingTabRegione.class);
		AggiungiTab("Provincia", DivingTabProvincia.class);
		AggiungiTab("Città", DivingTabCitta.class);
	}
}
