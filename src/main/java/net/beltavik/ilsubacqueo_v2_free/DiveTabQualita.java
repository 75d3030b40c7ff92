/*
 * Lists dive counts grouped by quality and opens the filtered dive list for the row that is
 * tapped. createDettaglio starts UpdateDATA, which loads the grouped rows with DiveXQualita on a
 * background thread and passes them to CaricaLista on the UI thread. CaricaLista binds the rows
 * into the lista_personalizzazione_diving layout. A tap starts DiveListHome, searching the
 * QUALITA_L column for the row's QUALITA value; these are the extras DiveListTab1Maps reads.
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

public class DiveTabQualita extends Fragment {

	private ListView Lista;
	public Activity AC; 
	
	private ArrayList<HashMap<String, Object>> lista_;
	private boolean DialogYesNo;
	
	public View view;
	
	String ID_;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
			    
		view = inflater.inflate(R.layout.listamenu, container, false);
		createDettaglio(view);
		return view;

	}

	

	
	private void createDettaglio(View view){
		
		// AC is set first, because new UpdateDATA() builds its helper and dialog from it in the
		// field initialisers.
		AC = getActivity();
		Intent Dintent = AC.getIntent();
		//aggiunta per INTENT esterno 
		String pkg = AC.getApplicationContext().getPackageName();
		ID_ = Dintent.getStringExtra(pkg+".ID");
		    
      	DialogYesNo=true;
      	
      	new UpdateDATA().execute();
		
	}

	
	//LISTA PERSONALIZZATA------------------------------------------------

	private void CaricaLista(ArrayList<HashMap<String, Object>> listItem) {

		// Keys are paired with views by position: img to the picture, QUALITA to both the title
		// and the ID field, and TOTALE to the subtitle.
		SimpleAdapter mSchedule = new SimpleAdapter(
				this.AC.getBaseContext(), listItem, 
				R.layout.lista_personalizzazione_diving, 
				new String[] {"img", "QUALITA", "TOTALE", "QUALITA"},
				new int[] {R.id.img, R.id.TextTitolo, R.id.TextDSubTitolo, R.id.TextID});
		 
		mSchedule.setViewBinder(new SimpleAdapter.ViewBinder() {
			// Images given as a Drawable or a Bitmap are set here, since SimpleAdapter does not
			// handle them; false hands any other value back to the adapter's default text binding.
			public boolean setViewValue(View view, Object data, String textRepresentation) {
				
				boolean bound = false;
				
				 if (data instanceof Drawable) {
			            ImageView iv = (ImageView)view;
		                iv.setImageDrawable((Drawable)data);
				           bound = true;
				 } else if (data instanceof Bitmap) {
				            ImageView iv = (ImageView)view;
				            
				            iv.setImageBitmap((Bitmap)data);
				            bound = true;
				 }	 	
                
				return bound;
				
            }//fine view binder
		});

		// Looked up in the activity's view hierarchy rather than in this fragment's view field.
		Lista = (ListView) this.AC.findViewById(R.id.listView);
		Lista.setTextFilterEnabled(true);
		Lista.setAdapter(mSchedule);
		
		Lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				HashMap<String, String> map = (HashMap<String, String>) Lista.getItemAtPosition(position);
				

				//Performo la query Avanzata e passo i parametri
				
				Intent LDintent = new Intent(AC, DiveListHome.class);
				String pkg = AC.getPackageName();
				// The search column is QUALITA_L while the value comes from the row's QUALITA key;
				// DiveListTab1Maps also shows QUALITA_L as each dive's description.
				LDintent.putExtra(pkg+".TIPO_COLONNA", "QUALITA_L");
				LDintent.putExtra(pkg+".TIPO_RICERCA", map.get("QUALITA"));
				
				DiveTabQualita.this.startActivity(LDintent); 
				
			}
		});
	}
	//FINE LISTA PERSONALIZZATA-------------------------------------------
	
	//ASYNC TASK QUERY AVANZATA
      private class UpdateDATA extends AsyncTask<String, Void, Boolean> {
    	DataBaseHelper DATA = new DataBaseHelper(AC.getBaseContext());
    	ProgressDialog dialog = new ProgressDialog(AC); 
      		
     	 protected void onPreExecute() {
     			if (DialogYesNo){
     				 dialog.setMessage("Loading...");
         		     dialog.show();
     			}
     			
     			super.onPreExecute();   			
     		}
     		
     		@Override
     	    protected Boolean doInBackground(String... textbox) {
     			
     		// Runs off the UI thread; the rows are read back in onPostExecute.
     		lista_ = DATA.DiveXQualita();	
     				    			
     			return true;
     		}
     		
     		protected void onPostExecute(Boolean result){
     			// Closed before the rows came (back pressed, screen rotated): no list or dialog to update.
     			if (!isAdded()) return;
     			// Closes the dialog opened in onPreExecute, which is shown because createDettaglio
     			// set DialogYesNo, before the list is bound.
     			if (DialogYesNo){
     				dialog.dismiss();		     			
     			}
     			
     			CaricaLista(lista_);

       	    }
     		
        }//END UPDATE DATA	 

      
}
