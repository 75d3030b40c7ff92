/*
 * Shows a splash layout while a background task waits about one second and then prepares the
 * database with DataBaseHelper.createDataBase. When the task reports success, it opens
 * MainActivity and finishes itself so Back does not return to the splash.
 */
package net.beltavik.ilsubacqueo_v2_free;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import java.io.IOException;

public class SplashScreen extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splashscreen);

		new UpdateDATA().execute();

	}

	private class UpdateDATA extends AsyncTask<String, Void, Boolean> {

		DataBaseHelper myDbHelper = new DataBaseHelper(SplashScreen.this);

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(final String... args) {

			try {
				// An interrupted sleep is ignored, so the pause may end early without stopping the
				// database step.
				Thread.sleep(1000);
			} catch (Exception e) {
			}

			try {
				myDbHelper.createDataBase();
				return true;
			} catch (IOException e) {
				// An IOException during database creation is rethrown as an Error on the worker
				// thread rather than returned as false.
				throw new Error("Unable to create database");
			}

		}

		@Override
		protected void onPostExecute(final Boolean success) {

			if (success) {
				Intent i = new Intent(SplashScreen.this, MainActivity.class);
				startActivity(i);
				finish();
			} else {

				finish();
			}

		}

	}
}
