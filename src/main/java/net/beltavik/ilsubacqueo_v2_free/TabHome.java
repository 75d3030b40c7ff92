/*
 * Base for tab screens: onCreate switches the action bar to tab mode, and subclasses then call
 * AggiungiTab once per tab, in display order. Each tab's listener keeps one fragment, built on
 * first selection and later attached or detached.
 */
package net.beltavik.ilsubacqueo_v2_free;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;

/**
 * Activity with action-bar tabs, one fragment a tab. Only the selected tab's fragment is attached,
 * because the tab fragments find R.id.listView through the activity.
 */
public abstract class TabHome extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
	}

	protected void AggiungiTab(String Titolo, final Class<? extends Fragment> Classe) {
		ActionBar actionBar = getActionBar();
		actionBar.addTab(actionBar.newTab().setText(Titolo).setTabListener(new ActionBar.TabListener() {
			// Null until the tab is first selected, then reused.
			private Fragment fragment;

			@Override
			public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
				if (fragment == null) {
					fragment = Fragment.instantiate(TabHome.this, Classe.getName());
					ft.add(android.R.id.content, fragment);
				} else {
					ft.attach(fragment);
				}
			}

			@Override
			public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
				// Detaching keeps the fragment for reuse while removing its view.
				ft.detach(fragment);
			}

			@Override
			public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
			}
		}));
	}
}
