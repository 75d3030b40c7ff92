/*
 * After TabHome sets tab mode, adds three tabs in a fixed order, and that order gives each tab's
 * index: region is 0 and quality is 2.
 */
package net.beltavik.ilsubacqueo_v2_free;

import android.os.Bundle;

/**
 * Dive sites by region, experience or quality.
 */
public class DiveHome extends TabHome {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AggiungiTab("Regione", DiveTabRegione.class);
		AggiungiTab("Esperienza", DiveTabEsperienza.class);
		AggiungiTab("Qualità", DiveTabQualita.class);
	}
}
