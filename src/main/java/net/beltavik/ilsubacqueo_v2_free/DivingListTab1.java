/*
 * Lists diving centres in a fragment. createDettaglio reads the TIPO_COLONNA and TIPO_RICERCA
 * extras from the hosting activity's intent and starts UpdateDATA, which loads the rows off the UI
 * thread behind a loading dialog and then hands them to CaricaLista. CaricaLista binds the rows to
 * the activity's listView and opens DivingDettaglio with the tapped row's ID.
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

public class DivingListTab1  extends Fragment { 
  public View view;
  public  Activity AC;
  private boolean DialogYesNo;
  private ListView Lista;
  
  String TIPO_COLONNA,TIPO_RICERCA;
  /**
   * Written by doInBackground and read in onPostExecute; AsyncTask makes the background write
   * visible on the UI thread, and it is cleared once the adapter holds the rows.
   */
  private ArrayList<HashMap<String, Object>> lista_;
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      view = inflater.inflate(R.layout.listamenu, container, false);
      createDettaglio(view);
             return view;
     }
 
  private void createDettaglio(View view)
  {
		AC = getActivity(); 
		Intent Dintent = AC.getIntent();
		String pkg = AC.getApplicationContext().getPackageName();
		// Both values go unchanged to CaricaListaDIVING as its first two arguments, with an empty
		// ID argument, unlike the single-row lookups in DivingDettaglio.
		TIPO_COLONNA = Dintent.getStringExtra(pkg + ".TIPO_COLONNA");
		TIPO_RICERCA = Dintent.getStringExtra(pkg + ".TIPO_RICERCA");
		
		// Always true here, so the loading dialog is shown in onPreExecute and dismissed in
		// onPostExecute.
		DialogYesNo=true;
		new UpdateDATA().execute();
		
  } 

  private class UpdateDATA extends AsyncTask<String, Void, Boolean> {
	    /**
	     * Both fields are built when the task object is created in createDettaglio, on the UI
	     * thread and before execute, so AC must already be set.
	     */
	    DataBaseHelper DATA = new DataBaseHelper(AC.getBaseContext());
	    ProgressDialog dialog = new ProgressDialog(AC);
	  
	    @Override
	    protected void onPreExecute() {
	    	if(DialogYesNo)
	    	{
	        dialog.setMessage("Loading...");
	        dialog.show();
	    	}
	        super.onPreExecute();
	    }
      
	  @Override
	  protected Boolean doInBackground(String... params) {
		  
		  lista_ = DATA.CaricaListaDIVING(TIPO_COLONNA,TIPO_RICERCA,"");
		  
		 return true;
	  }
	  
	  @Override
	  protected void onPostExecute(final Boolean success) {
		  // Closed before the rows came (back pressed, screen rotated): no list or dialog to update.
		  if (!isAdded()) return;
		  CaricaLista(lista_);
		   
		   
		  if(DialogYesNo)
	    	{
			  dialog.dismiss();
	    	}
		  lista_ = null;
	  }
}
  
  private void CaricaLista(ArrayList<HashMap<String, Object>> listItem)
 {
     
     // Each row map supplies the keys "img", "DENOMINAZIONE", "REGIONE+CITTA" and "ID", bound in
     // that order to the img, title, subtitle and ID views.
     SimpleAdapter mSchedule = new SimpleAdapter (AC.getBaseContext(),  listItem, R.layout.lista_personalizzazione_diving,                                             
                                         new String[] { "img","DENOMINAZIONE", "REGIONE+CITTA","ID"}, 
                                         new int[] {R.id.img,R.id.TextTitolo, R.id.TextDSubTitolo,R.id.TextID});
  
         mSchedule.setViewBinder(new SimpleAdapter.ViewBinder() {
   
   public boolean setViewValue(View view, Object data,
       String textRepresentation) {
     // Returning false for anything other than a Drawable or Bitmap lets SimpleAdapter do its
     // default binding, such as setting the text of the TextViews.
     boolean ret = false;
     if (data instanceof Drawable){
      ImageView image = (ImageView) view;
      image.setImageDrawable((Drawable) data);
      ret = true;
     }
     else if (data instanceof Bitmap) {
      ImageView image = (ImageView) view;
      image.setImageBitmap((Bitmap) data);
      ret = true;
     }
     return ret;
        }
           });

         // Found through the activity rather than the inflated fragment view, so this works only
         // once the fragment's view is part of the activity's hierarchy.
         Lista = (ListView) AC.findViewById(R.id.listView);
         Lista.setTextFilterEnabled(true);
         Lista.setAdapter(mSchedule);

  
                     //   Qualcosa è stato premuto !!
                     Lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                     public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                         // Each item is the row's HashMap, so its "ID" goes to DivingDettaglio
                         // under the package name plus ".ID", the key that activity reads.
                         HashMap<String, String> map = (HashMap<String, String>) Lista.getItemAtPosition(position);

                         Intent LDintent = new Intent(AC, DivingDettaglio.class);
                          String pkg = AC.getPackageName();
                          LDintent.putExtra(pkg+".ID", map.get("ID"));
                          startActivity(LDintent);
                }
                     });
}
}
