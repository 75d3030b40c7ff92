/*
 * Shows dive centres grouped by city inside a fragment. onCreateView inflates the list layout and
 * calls createDettaglio, which stores the host activity in AC and starts UpdateDATA. That task
 * shows a progress dialog and fetches rows with DataBaseHelper.DivingXCitta on a worker thread
 * into lista_. Back on the UI thread it binds them through CaricaLista and dismisses the dialog.
 * Tapping a row opens DivingListHome with CITTA as the column and that row's city as the search
 * value.
 */
package net.beltavik.ilsubacqueo_v2_free;

import android.app.Activity;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class DivingTabCitta extends Fragment {
	
	// layout
	public Activity AC;
	public View view;
	private ListView Lista;
	private boolean DialogYesNo;
	// intent
	String ID_;	
	// db
	private ArrayList<HashMap<String, Object>> lista_;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.listamenu, container, false);
		createDettaglio(view);
		return view;
	}

	
	private void createDettaglio(View view) {

		AC = getActivity();
		// recupero intent
		Intent Dintent = AC.getIntent();
		String pkg = AC.getApplicationContext().getPackageName();
		ID_ = Dintent.getStringExtra(pkg + ".ID");
		DialogYesNo = true;

		// UpdateDATA must be created only after AC is assigned, because its field initializers
		// build the DataBaseHelper and ProgressDialog from AC.
		new UpdateDATA().execute();

	}
	
	
	private void CaricaLista(ArrayList<HashMap<String, Object>> listItem) {

		// Keys map to views in order: img to the icon, CITTA to the title, PROVINCIA_REGIONE to
		// the subtitle, and CITTA again to TextID.
		SimpleAdapter mSchedule = new SimpleAdapter(AC.getBaseContext(),
				listItem,
				R.layout.lista_personalizzazione_diving,
				new String[] { "img", "CITTA", "PROVINCIA_REGIONE", "CITTA" },
				new int[] { R.id.img, R.id.TextTitolo, R.id.TextDSubTitolo,
						R.id.TextID });

		// Drawable or Bitmap values are set straight on the ImageView and reported as handled; any
		// other value returns false so SimpleAdapter does its default text binding.
		mSchedule.setViewBinder(new SimpleAdapter.ViewBinder() {
			@Override
			public boolean setViewValue(View view, Object data,
					String textRepresentation) {
				if (data instanceof Drawable) {
					ImageView i = (ImageView) view;
					i.setImageDrawable((Drawable) data);
					return true;
				}
				if (data instanceof Bitmap) {
					ImageView i = (ImageView) view;
					i.setImageBitmap((Bitmap) data);
					return true;
				}

				return false;
			}
		});

		// The list is found through the activity, so the fragment's view must already be attached
		// when the rows arrive.
		Lista = (ListView) AC.findViewById(R.id.listView); // riallineo lista
															// column sulla
															// relativa vista
		Lista.setTextFilterEnabled(true);
		Lista.setAdapter(mSchedule); // imposto il vettore
		Lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// al click
			@Override
			public void onItemClick(AdapterView<?> parentView,
					View childView, int position, long id) {
				// recupero la riga cliccata
				@SuppressWarnings("unchecked")
				HashMap<String, String> map = (HashMap<String, String>) Lista
						.getItemAtPosition(position);
				// creo una activity
				Intent LDintent = new Intent(AC,
						DivingListHome.class);
				String pkg = AC.getPackageName();
				// passando a questa activity l'intent
				// inserisco/passo la colonna e il valore da cercare
				LDintent.putExtra(pkg + ".TIPO_COLONNA", "CITTA");
				// The clicked item is the row map the adapter was given, so the city shown as
				// title becomes the search value.
				LDintent.putExtra(pkg + ".TIPO_RICERCA", map.get("CITTA"));
				startActivity(LDintent);

			}
		});
	}

	

	private class UpdateDATA extends AsyncTask<String, Void, Boolean> {

		DataBaseHelper DATA = new DataBaseHelper(AC.getBaseContext());
		ProgressDialog dialog = new ProgressDialog(AC);

		@Override
		protected void onPreExecute() {

			if (DialogYesNo) {
				dialog.setMessage("Loading...");
				dialog.show();
			}

			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(final String... args) {
			lista_ = DATA.DivingXCitta();
			return true;
		}

		@Override
		protected void onPostExecute(final Boolean success) {
			// Closed before the rows came (back pressed, screen rotated): no list or dialog to update.
			if (!isAdded()) return;
			CaricaLista(lista_);
			// chiusura della dialog
			if (DialogYesNo)
				dialog.dismiss();
			// The adapter still holds the list, so this only drops the fragment's reference.
			lista_ = null;
		}

	}

	
}
