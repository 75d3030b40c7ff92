package net.beltavik.ilsubacqueo_v2_free;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric, its host here: does the launcher's part, starting
 * SplashScreen, which installs the database and opens the main menu; prints the menu's entries.
 * Run it with: mvn -q test -Dtest=Avvio
 */
@RunWith(RobolectricTestRunner.class)
public class Avvio {

	/** Starts SplashScreen and returns the main menu it opens. */
	public static MainActivity avvia() throws InterruptedException {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		// The splash works on a background thread; its result reaches the main looper.
		long fine = System.currentTimeMillis() + 20000;
		while (shadowOf(splash).peekNextStartedActivity() == null) {
			if (System.currentTimeMillis() > fine) {
				throw new IllegalStateException("SplashScreen opened nothing");
			}
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		Intent prossima = shadowOf(splash).getNextStartedActivity();
		return Robolectric.buildActivity(MainActivity.class, prossima).setup().get();
	}

	@Test
	public void avvio() throws InterruptedException {
		ListView menu = avvia().findViewById(R.id.listView);
		System.out.println(menu.getContext().getString(R.string.app_name));
		for (int i = 0; i < menu.getCount(); i++) {
			System.out.println((i + 1) + ". " + menu.getItemAtPosition(i));
		}
	}
}
