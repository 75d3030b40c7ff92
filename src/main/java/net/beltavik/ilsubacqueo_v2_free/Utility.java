/*
 * Wraps a Context to read and write string preferences in a private SharedPreferences file named
 * after the package. It also reports the app's name and version. CompareVersionCode checks the
 * installed versionCode against the one saved by SetVersionCode. For example, if version 5 is
 * installed and 4 is stored, it returns true; after SetVersionCode stores 5, it returns false.
 */
package net.beltavik.ilsubacqueo_v2_free;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

//classe che contiene alcune procedure che si possono usare in generale su tutta
//l'applicazione, serve ad esempio per non ripertere troppe m olte
//volte lo stesso codice in piu posti
public class Utility {

	private final Context myContext;
	public final String PACKAGE_NAME;
	private SharedPreferences prefs;

	public Utility(Context context) {
		this.myContext = context;
		PACKAGE_NAME = myContext.getApplicationContext().getPackageName();
		// The preferences file name is the package name, so every Utility instance in the app
		// shares the same store.
		prefs = myContext.getSharedPreferences(PACKAGE_NAME, Context.MODE_PRIVATE);
	}

	public String GetPreference(String Chiave) {
		// recupero da preference
		return prefs.getString(Chiave, "");
	}

	public void SetPreference(String Chiave, String Valore) {
		// scrivo in preference
		prefs.edit().putString(Chiave, Valore).commit();
	}
	
	public int GetVersionCodePreference() {
		// recupero da preference
		return prefs.getInt("VersionCode", 0);
	}
	
	public int GetVersionCode() {
		
		int v = 0;

		try {
			PackageManager manager = myContext.getPackageManager();
			PackageInfo info = manager.getPackageInfo(PACKAGE_NAME, 0);
			 v = info.versionCode;
		}
		catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		return v;

	}
	
	public void SetVersionCode() {

		int VCode = GetVersionCode();
		prefs.edit().putInt("VersionCode", VCode).commit();

	}
	
	public boolean CompareVersionCode() {
		
		boolean Aggiorna = false;

		int VersionCodeActual = GetVersionCode();
		int VersionCodePreference = GetVersionCodePreference();

		// Only a strictly higher installed versionCode counts as an update; equal or lower values
		// return false.
		if (VersionCodeActual > VersionCodePreference) {
			Aggiorna = true;
		}

		return Aggiorna;

	}
	
	public String GetVersion() {
		
		String v = "";

		try {
			PackageManager manager = myContext.getPackageManager();
			PackageInfo info = manager.getPackageInfo(PACKAGE_NAME, 0);
			v = info.versionName;
		}
		catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		return v;

	}
	
	public String GetName() {
		return myContext.getString(R.string.app_name);
	}
	
	public String GetInfoApp() {
		return GetName() + " " + GetVersion();
	}
}
