/*
 * Lists dive sites in a fragment and opens DiveDettagli for the one tapped. onCreateView inflates
 * the list layout, and createDettaglio reads the column and search filters from the host
 * activity's intent and starts UpdateDATA. The task shows a progress dialog and loads rows with
 * CaricaListaDIVE on a background thread into lista_. Back on the UI thread it dismisses the
 * dialog and hands the rows to CaricaLista, which binds them to the ListView and sets the click
 * handler.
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

public class DiveListTab1 extends Fragment{

	public Activity AC;
	
	public View view;
	
	/**
	 * Controls whether UpdateDATA shows and dismisses its progress dialog; set to true before each
	 * load.
	 */
	private boolean 		DialogYesNo;

    String TIPO_COLONNA;
    String TIPO_RICERCA;
    //CREO I PUNTATORI AGLI ELEMENTI DI INTERFACCIA GRAFICA 
	private ListView Lista;
	private ArrayList<HashMap<String, Object>> lista_;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.listamenu, container, false);
        createDettaglio(view);
        return view;
    }

	private void createDettaglio(View view) {

		// AC must be set before the task is created, because UpdateDATA builds its ProgressDialog
		// and DataBaseHelper from it in its field initializers.
		AC = this.getActivity();		
        Intent Dintent  		= AC.getIntent();
        String pkg				= AC.getApplicationContext().getPackageName();
        TIPO_COLONNA            = Dintent.getStringExtra(pkg + ".TIPO_COLONNA");
        // Both extras use the package name as prefix; a missing one is null and is passed on to
        // CaricaListaDIVE as it is.
        TIPO_RICERCA            = Dintent.getStringExtra(pkg + ".TIPO_RICERCA");
        DialogYesNo = true;
        new UpdateDATA().execute();
	}//FINE CARICA EVENTO
	
	//CARICAMENTO DELLA LISTA DEI PUNTI DI IMMERSIONE
@SuppressWarnings({ "unchecked", "rawtypes" })
private void CaricaLista(ArrayList<HashMap<String, Object>> listItem)
{
	//CREO L'ADAPTER PER INSERIRE IL LISTITEM 
	SimpleAdapter mSchedule = new SimpleAdapter(AC.getBaseContext(), listItem,R.layout.lista_personalizzazione_diving,
			new String[] {"img","DENOMINAZIONE","QUALITA_L","ID"}, new int[]{R.id.img,R.id.TextTitolo,R.id.TextDSubTitolo,R.id.TextID});
	//IMPOSTO IL BINDER PER LE IMMAGINI
	mSchedule.setViewBinder(new SimpleAdapter.ViewBinder() {
		@Override
		public boolean setViewValue(View view, Object data,
				String textRepresentation) {
			// Only Drawable and Bitmap values are set here; returning false for anything else lets
			// SimpleAdapter bind it in its default way, such as text into a TextView.
			boolean callIt = true;
			if (data instanceof Drawable)
			{
				ImageView iv = (ImageView) view;
	            iv.setImageDrawable((Drawable) data);
			}
			else if (data instanceof Bitmap)
			{
				ImageView iv = (ImageView) view;
	        iv.setImageBitmap((Bitmap) data);
			}
			else
			{
				callIt=false;
			}
			return callIt;
		}  
	});
	
	
	
    // The ListView is looked up in the activity, not in view, so this relies on the fragment's
    // layout already being attached to the activity.
    Lista =	(ListView) AC.findViewById(R.id.listView);
	Lista.setTextFilterEnabled(true);
	Lista.setAdapter(mSchedule);
	Lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent,
				View view, int position, long id) {
			// Get the item that was clicked
			HashMap<String, String> map = (HashMap<String, String>) Lista.getItemAtPosition(position);
			Intent LDintent = new Intent(AC , DiveDettagli.class); 
			String pkg				= AC.getPackageName();

            LDintent.putExtra(pkg + ".ID", map.get("ID"));
			startActivity(LDintent);
		}
	});
}//FINE CARICA LISTA//
        
private class UpdateDATA extends AsyncTask<String, Void, Boolean> {
	ProgressDialog dialog = new ProgressDialog(AC);
	DataBaseHelper DATA = new DataBaseHelper(AC.getBaseContext());
	@Override
	protected void onPreExecute() 
	{
		// PRIMA DI ESEGUIRE MOSTRO LA FINESTRA
		if (DialogYesNo)
		{
		dialog.setMessage("Loading...");
		dialog.show();
		}
		super.onPreExecute();
	}
	//ARRAY BACKGROUND
	@Override
	protected Boolean doInBackground(String... args) 
	{
		
		// Runs off the UI thread and only stores the rows; views are touched later, in
		// onPostExecute.
		lista_    = DATA.CaricaListaDIVE(TIPO_COLONNA,
									    TIPO_RICERCA,"");
		return true;
	}
	@Override
	protected void onPostExecute(Boolean success) 
	{
		// Closed before the rows came (back pressed, screen rotated): no list or dialog to update.
		if (!isAdded()) return;
		if (DialogYesNo)
		{
			dialog.dismiss();
		}
	   	CaricaLista(lista_);
	    
	}// FINE METODO ONPOST EXEC
}//FINE PRIVATE CLASSE
}
