/*
 * Copies a prebuilt SQLite database from a raw resource into the app's databases folder, then
 * reads its tables into lists of string-keyed maps for display. createDataBase must run before any
 * read method. It copies the file when none can be opened, or when Utility's version check returns
 * true. Each read method opens a new read-write handle through openDataBase, walks a cursor,
 * builds one HashMap per row, and closes the cursor and handle. Many maps also carry an "img"
 * bitmap, taken from assets and scaled to 100x100 or from a drawable fallback. The grouping
 * methods call the count helpers once per row, and each count opens and closes its own handle.
 */
package net.beltavik.ilsubacqueo_v2_free;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The SQLiteOpenHelper base is used to make the databases folder and file exist before the copy;
 * all reads go through openDataBase instead.
 */
public class DataBaseHelper extends SQLiteOpenHelper{
 
	/**
	 * The app's databases folder, taken from the context in the constructor; the file is copied
	 * there directly.
	 */
	private static String DB_PATH = "/data/data/net.beltavik.ilsubacqueo_v2_free/databases/"; 
        /**
         * The same name is passed to the helper constructor and used for the existence check, the
         * copy target and the asset copy source, so changing it affects all four.
         */
        private static String DB_NAME = "ilsubacqueo.db3";    
        /**
         * Table names are spliced into SQL text by the list and count methods; TotaliDiving counts
         * rows of the DIVING table.
         */
        private static String TABELLA_DIVING = "DIVING";
        private static String TABELLA_REGIONI = "REGIONI";
        private static String TABELLA_DIVE = "DIVE";
        private static String TABELLA_CAMERE_IPERBARICHE = "CAMERE_IPERBARICHE";
    /**
     * Holds the handle returned by the most recent openDataBase call only; earlier handles are not
     * referenced once a later call replaces it.
     */
    private SQLiteDatabase myDataBase; 
 
    /**
     * Supplies assets, raw resources, drawables and string resources, and is handed to Utility for
     * the version check.
     */
    private final Context myContext;
 
    public DataBaseHelper(Context context) {
    	// Version 1 with no cursor factory; because onCreate and onUpgrade are empty, the helper
    	// itself never builds or migrates a schema.
    	super(context, DB_NAME, null, 1);
        this.myContext = context;
        // DB_PATH is static, so each new instance overwrites the value shared by all instances;
        // getParent plus "/" leaves a trailing slash so that DB_PATH + DB_NAME is the full file
        // path.
        DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
    }	
 
  /**
   * Leaves an existing file in place unless Utility reports a version change. When no readable
   * file exists, or when CompareVersionCode returns true, the version is recorded and
   * copyDatabaseRaw replaces the file. Call this before any read method.
   */
  public void createDataBase() throws IOException{
    boolean dbExist = checkDataBase();
    Utility U = new Utility(myContext);
 
    	if(dbExist){
    		if(U.CompareVersionCode()){
    			U.SetVersionCode();
    			// getReadableDatabase creates the databases folder and an empty file when they are
    			// missing, so the FileOutputStream in copyDatabaseRaw has a directory to write
    			// into; the same holds for the call in the else branch.
    			this.getReadableDatabase();
                try { 
                	copyDatabaseRaw();  
                } catch (IOException e) { 
                	// The IOException is wrapped in an unchecked Error, so a failed copy reaches
                	// callers as an Error rather than as the declared IOException.
                	throw new Error("Error copying database");
                }
    		}
    	}else{
    		U.SetVersionCode();
        	this.getReadableDatabase();
              try { 
              	copyDatabaseRaw();  
              } catch (IOException e) { 
              	throw new Error("Error copying database");
              }
    	}
  }
 
  /**
   * Tests for an existing database by trying a read-only open. A missing or unopenable file throws
   * SQLiteException, which is swallowed, so checkDB stays null and the result is false. A
   * successful open is closed at once, so no handle stays open.
   */
  private boolean checkDataBase(){
    SQLiteDatabase checkDB = null;
    try{
    String myPath = DB_PATH + DB_NAME;
    checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
    }catch(SQLiteException e){ }
    if(checkDB != null){
    	checkDB.close();
    }
    return checkDB != null;
  }
  
  /**
   * Copies the asset of the same name into the databases folder in 1024-byte chunks. It reads from
   * assets, whereas copyDatabaseRaw reads the raw resource.
   */
  private void copyDataBaseAssets() throws IOException{    

  	InputStream myInput = myContext.getAssets().open(DB_NAME);
	 
    String outFileName = DB_PATH + DB_NAME;
 
    OutputStream myOutput = new FileOutputStream(outFileName);
 
    byte[] buffer = new byte[1024];
    int length;
    // read returns -1 at the end of the stream, which ends the loop. Each write sends only the
    // bytes filled on that pass, so a final partial chunk of, for example, 300 bytes is written as
    // 300, not 1024.
    while ((length = myInput.read(buffer))>0){
    	myOutput.write(buffer, 0, length);
    }
 
    myOutput.flush();
    myOutput.close();
    myInput.close();
  	
  }
  
  /**
   * Replaces the device database with the packaged raw resource R.raw.ilsubacqueo. It runs from
   * createDataBase only after getReadableDatabase has made sure the folder exists.
   */
  private void copyDatabaseRaw() throws IOException { 
 	 String outFileName = DB_PATH + DB_NAME;
	  
 	  InputStream myInput = myContext.getResources().openRawResource(R.raw.ilsubacqueo);
 	 
 	    //if the db file already exists, delete it first
 	    File f = new File(outFileName);
 	    // The empty file that getReadableDatabase created is removed here and then rewritten with
 	    // the packaged content.
 	    if (f.exists()){
 	     	f.delete();
 	    }
 	 
 	    //Open the empty db as the output stream
 	    OutputStream myOutput = new FileOutputStream(outFileName);
 	 
 	    //transfer bytes from the inputfile to the outputfile
 	    byte[] buffer = new byte[1024];
 	    int length;
 	    while ((length = myInput.read(buffer)) > 0) {
 	     myOutput.write(buffer, 0, length);
 	    }
 	 
 	    //Close the streams
 	    myOutput.flush();
 	    myOutput.close();
 	    myInput.close();
 	 
 	}

  /**
   * Opens a new read-write connection on every call and stores it in myDataBase. The caller owns
   * the returned handle, and each read method here closes it after its cursor. If the file cannot
   * be opened, for example before createDataBase has run, the open throws an SQLException
   * subclass.
   */
  public SQLiteDatabase openDataBase() throws SQLException{ 
    String myPath = DB_PATH + DB_NAME;
    myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
    return myDataBase;
  }
 
    @Override
	public synchronized void close() { 
	    // Closes the handle from the latest openDataBase call, then lets SQLiteOpenHelper close
	    // the one it opened in getReadableDatabase.
	    if(myDataBase != null)
		    myDataBase.close();
	    super.close();
	}

	/**
	 * Nothing runs here because the schema and rows arrive by copying the file, not by executing
	 * SQL.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {}
 
        /**
         * No in-place migration is done; a new data set replaces the whole file through
         * createDataBase's version check.
         */
        @Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
        
    /**
     * Turns raw column bytes into text with ISO-8859-1, where each byte maps to exactly one
     * character; for example, byte 0xE8 becomes U+00E8. A NULL column gives a null array, which
     * makes the constructor throw; the catch turns that into an empty string.
     */
    public String DecodeString(byte[] sByte){
        	String s = "";
        	try {
        		s = new String(sByte,"ISO-8859-1");
        	} catch (Exception e) {
        	}
        	return s;
        }    
    /**
     * Loads DIVING rows in one of three modes, each sorted by DENOMINAZIONE. An empty TIPO_COLONNA
     * with a non-empty ID_ selects one ID, and both empty selects all rows. Otherwise TIPO_COLONNA
     * names the column and TIPO_RICERCA is bound as the value. For example, ("PROVINCIA", "GE",
     * "") builds "select * from DIVING WHERE PROVINCIA=? ORDER BY DENOMINAZIONE" with the argument
     * "GE".
     */
    public ArrayList<HashMap<String, Object>> CaricaListaDIVING(String TIPO_COLONNA, String TIPO_RICERCA, String ID_){
        String SQL = "";
        String[] ARGS = null;
        String SQL_ORDINAMENTO = " ORDER BY DENOMINAZIONE";
        
        // ID_ is spliced into the text without quotes, so it must be a numeric ID string; ID_
        // plays no part in choosing the query in the column-search branch.
        if(TIPO_COLONNA.equalsIgnoreCase("")){
                if(ID_.length()>0){
                        SQL = "select * from " + TABELLA_DIVING + " WHERE ID="+ID_+SQL_ORDINAMENTO;
                }else{
                        SQL = "select * from " + TABELLA_DIVING + SQL_ORDINAMENTO;
                }
        }else{
                SQL = "select * from " + TABELLA_DIVING + " WHERE " + TIPO_COLONNA + "=?"+SQL_ORDINAMENTO;
                // Only the value is bound as a parameter; the column name is part of the SQL text
                // and must match a DIVING column.
                ARGS = new String[]{String.valueOf(TIPO_RICERCA)};
        }
        
        byte[] T; 
        String DESCRIZIONE, DENOMINAZIONE,CITTA,PROVINCIA,REGIONE,INDIRIZZO,RESPONSABILE,INIZIO_ATTIVITA,TELEFONO,FAX,CELLULARE,EMAIL,SITO,GEO,APERTURA,CONFERMATO,EMAIL_ERRORE;
        int ID;
        
        ArrayList<HashMap<String, Object>> NewArrayList = new ArrayList<HashMap<String, Object>>();
        try {
            
        	// This handle belongs to this call alone and is closed after the cursor at the end of
        	// the loop.
        	SQLiteDatabase db = this.openDataBase();
            Cursor c = db.rawQuery(SQL, ARGS);
            while (c.moveToNext()) 
            {
            	// Columns are looked up by name, so the copied table must contain every column
            	// read in this loop.
            	ID = c.getInt(c.getColumnIndex("ID"));
            	// DENOMINAZIONE, INDIRIZZO and DESCRIZIONE are read as raw bytes and decoded
            	// through DecodeString rather than getString.
            	T = c.getBlob(c.getColumnIndex("DENOMINAZIONE"));
            	DENOMINAZIONE = DecodeString(T);
            	REGIONE = c.getString(c.getColumnIndex("REGIONE"));
            	CITTA = c.getString(c.getColumnIndex("CITTA"));
            	PROVINCIA = c.getString(c.getColumnIndex("PROVINCIA"));
            	T = c.getBlob(c.getColumnIndex("INDIRIZZO"));
            	INDIRIZZO = DecodeString(T);
            	RESPONSABILE = c.getString(c.getColumnIndex("RESPONSABILE"));
            	INIZIO_ATTIVITA = c.getString(c.getColumnIndex("INIZIO_ATTIVITA"));
            	TELEFONO = c.getString(c.getColumnIndex("TELEFONO"));
            	CELLULARE = c.getString(c.getColumnIndex("CELLULARE"));
            	APERTURA = c.getString(c.getColumnIndex("APERTURA"));
            	EMAIL = c.getString(c.getColumnIndex("EMAIL"));
            	T = c.getBlob(c.getColumnIndex("DESCRIZIONE"));
            	DESCRIZIONE = DecodeString(T);
            	SITO = c.getString(c.getColumnIndex("SITO"));
            	FAX = c.getString(c.getColumnIndex("FAX"));
            	CONFERMATO = c.getString(c.getColumnIndex("CONFERMATO"));
            	EMAIL_ERRORE = c.getString(c.getColumnIndex("EMAIL_ERRORE"));
            	GEO = c.getString(c.getColumnIndex("GEO"));
            	
            	HashMap<String, Object> map = new HashMap<String, Object>();
                // The numeric ID is stored as a string, as in the other loaders here, so consumers
                // of the map compare IDs as text.
                map.put("ID", Integer.toString(ID));
                map.put("DENOMINAZIONE", DENOMINAZIONE);
                map.put("REGIONE", REGIONE);
                map.put("CITTA", CITTA);
                map.put("PROVINCIA", PROVINCIA);
                map.put("INDIRIZZO", INDIRIZZO);
                map.put("RESPONSABILE", RESPONSABILE);
                map.put("INIZIO_ATTIVITA", INIZIO_ATTIVITA);
                map.put("TELEFONO", TELEFONO);
                map.put("CELLULARE", CELLULARE);
                map.put("APERTURA", APERTURA);
                map.put("EMAIL", EMAIL);
                map.put("DESCRIZIONE", DESCRIZIONE);
                map.put("SITO", SITO);
                map.put("FAX", FAX);
                map.put("CONFERMATO", CONFERMATO);
                map.put("EMAIL_ERRORE", EMAIL_ERRORE);
                map.put("GEO", GEO);
                // Combined display value: REGIONE "A" and CITTA "B" give "A - B", and a null part
                // appears as the text "null".
                map.put("REGIONE+CITTA", REGIONE+" - "+CITTA);
                NewArrayList.add(map);
                Log.e("ID", Integer.toString(ID));
                Log.e("DESCRIZIONE", DESCRIZIONE);
                
                try {
                	// The thumbnail asset depends on ID_ alone. A single-record call uses
                	// "DIVING/<ID>.png" and any other call uses the small "DIVING/<ID>_s.jpg", so
                	// ID 7 in a list gives "DIVING/7_s.jpg". getBitmapFromAsset scales either one
                	// to 100x100.
                	String Simg = "DIVING/"+Integer.toString(ID)+".png";
                	if(ID_.equalsIgnoreCase("")){
                        Simg = "DIVING/"+Integer.toString(ID)+"_s.jpg";
                	}
					Bitmap b = getBitmapFromAsset(Simg);
                	map.put("img", b);
		        } catch (IOException e) {
					e.printStackTrace();
		            // A missing asset makes AssetManager.open throw IOException; this fallback
		            // drawable is decoded at its own size and not passed through getResizedBitmap.
		            Bitmap b = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.diving_s);
		            map.put("img", b);
				}
            }
          
            c.close();
            db.close(); // Closing database connection
        
        } catch (SQLException sqle) {
            // The exception is rethrown unchanged to the caller.
            throw sqle;
        }

    return NewArrayList;

    }
    
    /**
     * Uses the same three selection modes and DENOMINAZIONE ordering as CaricaListaDIVING, applied
     * to DIVE. QUALITA is read as an int and stored as text, while QUALITA_L keeps the table's
     * text. INFO, LATITUDINE and LONGITUDINE go through DecodeString, so a NULL in any of them
     * becomes "".
     */
    public ArrayList<HashMap<String, Object>> CaricaListaDIVE(String TIPO_COLONNA, String TIPO_RICERCA, String ID_){
        String SQL = "";
        String[] ARGS = null;
        String SQL_ORDINAMENTO = " ORDER BY DENOMINAZIONE";
        
        if(TIPO_COLONNA.equalsIgnoreCase("")){
                if(ID_.length()>0){
                        SQL = "select * from " + TABELLA_DIVE + " WHERE ID="+ID_+SQL_ORDINAMENTO;
                }else{
                        SQL = "select * from " + TABELLA_DIVE + SQL_ORDINAMENTO;
                }
        }else{
                SQL = "select * from " + TABELLA_DIVE + " WHERE " + TIPO_COLONNA + "=?"+SQL_ORDINAMENTO;
                ARGS = new String[]{String.valueOf(TIPO_RICERCA)};
        }
        
        byte[] T; 
        String DENOMINAZIONE,REGIONE,GEO,ESPERIENZA,LATITUDINE,LONGITUDINE,ACCESSO,DISTANZA,DIFFICOLTA,P_MEDIA,P_MAX,CORRENTE,VISIBILITA,QUALITA_L,INTERESSE_BIOLOGICO,TIPO,ATTIVITA,PERICOLI,INFO,YOUTUBE;
        int ID,QUALITA;
        
        ArrayList<HashMap<String, Object>> NewArrayList = new ArrayList<HashMap<String, Object>>();
        try {
            
        	SQLiteDatabase db = this.openDataBase();
            Cursor c = db.rawQuery(SQL, ARGS);
            while (c.moveToNext()) 
            {
            	ID = c.getInt(c.getColumnIndex("ID"));
            	T = c.getBlob(c.getColumnIndex("DENOMINAZIONE"));
            	DENOMINAZIONE = DecodeString(T);
            	REGIONE = c.getString(c.getColumnIndex("REGIONE"));
            	QUALITA = c.getInt(c.getColumnIndex("QUALITA"));
            	ESPERIENZA = c.getString(c.getColumnIndex("ESPERIENZA"));
            	T = c.getBlob(c.getColumnIndex("INFO"));
            	INFO = DecodeString(T);
                T = c.getBlob(c.getColumnIndex("LATITUDINE"));
            	LATITUDINE = DecodeString(T);
                T = c.getBlob(c.getColumnIndex("LONGITUDINE"));
            	LONGITUDINE = DecodeString(T);
            	GEO = c.getString(c.getColumnIndex("GEO"));
            	ACCESSO = c.getString(c.getColumnIndex("ACCESSO"));
            	DISTANZA = c.getString(c.getColumnIndex("DISTANZA"));
            	DIFFICOLTA = c.getString(c.getColumnIndex("DIFFICOLTA"));
            	P_MEDIA = c.getString(c.getColumnIndex("P_MEDIA"));
            	P_MAX = c.getString(c.getColumnIndex("P_MAX"));
            	CORRENTE = c.getString(c.getColumnIndex("CORRENTE"));
            	VISIBILITA = c.getString(c.getColumnIndex("VISIBILITA"));
            	QUALITA_L = c.getString(c.getColumnIndex("QUALITA_L"));
            	INTERESSE_BIOLOGICO = c.getString(c.getColumnIndex("INTERESSE_BIOLOGICO"));
            	TIPO = c.getString(c.getColumnIndex("TIPO"));
            	ATTIVITA = c.getString(c.getColumnIndex("ATTIVITA"));
            	PERICOLI = c.getString(c.getColumnIndex("PERICOLI"));
            	YOUTUBE = c.getString(c.getColumnIndex("YOUTUBE"));

            	HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("ID", Integer.toString(ID));
                map.put("DENOMINAZIONE", DENOMINAZIONE);
                map.put("REGIONE", REGIONE);
                map.put("QUALITA", Integer.toString(QUALITA));
                map.put("ESPERIENZA", ESPERIENZA);
                
                map.put("LATITUDINE", LATITUDINE);
                map.put("LONGITUDINE", LONGITUDINE);
                map.put("GEO", GEO);
                map.put("ACCESSO", ACCESSO);
                map.put("DISTANZA", DISTANZA);
                map.put("DIFFICOLTA", DIFFICOLTA);
                map.put("P_MEDIA", P_MEDIA);
                map.put("P_MAX", P_MAX);
                map.put("CORRENTE", CORRENTE);
                map.put("VISIBILITA", VISIBILITA);
                map.put("QUALITA_L", QUALITA_L);
                map.put("INTERESSE_BIOLOGICO", INTERESSE_BIOLOGICO);
                map.put("TIPO", TIPO);
                map.put("ATTIVITA", ATTIVITA);
                map.put("PERICOLI", PERICOLI);
                map.put("INFO", INFO);
                map.put("YOUTUBE", YOUTUBE);
                
                NewArrayList.add(map);
                Log.e("ID", Integer.toString(ID));
                
                try {
					// Every DIVE row uses "DIVE/<ID>.jpg" whatever ID_ is; ID 12, for example,
					// gives "DIVE/12.jpg".
					Bitmap b = getBitmapFromAsset("DIVE/"+Integer.toString(ID)+".jpg");
                	map.put("img", b);
		        } catch (IOException e) {
					e.printStackTrace();
                	Bitmap b = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.dive);
        			// This fallback is scaled to 100x100, like the asset images, so all DIVE
        			// thumbnails share one size.
        			b = getResizedBitmap(b, 100, 100);
                	map.put("img", b);
				}
            }
          
            c.close();
            db.close(); // Closing database connection
        
        } catch (SQLException sqle) {
            throw sqle;
        }

    return NewArrayList;

    }
    /**
     * A non-empty ID_ selects one CAMERE_IPERBARICHE row by numeric ID, and an empty ID_ returns
     * all rows ordered by ID. No image is attached to these maps.
     */
    public ArrayList<HashMap<String, Object>> CaricaListaCAMEREIPERBARICHE(String ID_){
        String SQL = "";
        if(ID_.length()>0){
        	SQL = "select * from " + TABELLA_CAMERE_IPERBARICHE + " WHERE ID="+ID_;
        }else{
        	SQL = "select * from " + TABELLA_CAMERE_IPERBARICHE + " ORDER BY ID";
        }
        byte[] T;
        String DENOMINAZIONE,INDIRIZZO,CITTA,TELEFONO,FAX,GEO;
        int ID;
        
        ArrayList<HashMap<String, Object>> NewArrayList = new ArrayList<HashMap<String, Object>>();
        try {
            
        	SQLiteDatabase db = this.openDataBase();
            Cursor c = db.rawQuery(SQL, null);
            while (c.moveToNext()) 
            {
            	ID = c.getInt(c.getColumnIndex("ID"));
            	T = c.getBlob(c.getColumnIndex("DENOMINAZIONE"));
            	DENOMINAZIONE = DecodeString(T);
            	T = c.getBlob(c.getColumnIndex("INDIRIZZO"));
            	INDIRIZZO = DecodeString(T);
            	// CITTA also goes through DecodeString here, whereas CaricaListaDIVING reads it
            	// with getString.
            	T = c.getBlob(c.getColumnIndex("CITTA"));
            	CITTA = DecodeString(T);
            	TELEFONO = c.getString(c.getColumnIndex("TELEFONO"));
            	FAX = c.getString(c.getColumnIndex("FAX"));
            	GEO = c.getString(c.getColumnIndex("GEO"));
            	
            	HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("ID", Integer.toString(ID));
                map.put("DENOMINAZIONE", DENOMINAZIONE);
                map.put("INDIRIZZO", INDIRIZZO);
                map.put("CITTA", CITTA);
                map.put("TELEFONO", TELEFONO);
                map.put("FAX", FAX);
                map.put("GEO", GEO);
                // The two parts are joined with a single space, so "X 1" and "Y" give "X 1 Y".
                map.put("INDIRIZZO+CITTA", INDIRIZZO+" "+CITTA);
                
                NewArrayList.add(map);
                Log.e("ID", Integer.toString(ID));
            }
          
            c.close();
            db.close(); // Closing database connection
        
        } catch (SQLException sqle) {
            throw sqle;
        }

    return NewArrayList;

    }
    /**
     * Returns REGIONI rows ordered by ID, either all of them or only the one matching the numeric
     * ID_. DESCRIZIONE is decoded from bytes and ZOOM is kept as the column's text.
     * REGIONI(String) filters by name instead and reads DESCRIZIONE with getString.
     */
    public ArrayList<HashMap<String, Object>> CaricaListaREGIONI(String ID_){
        String SQL = "";
        if(ID_.length()>0){
        	SQL = "select * from " + TABELLA_REGIONI + " WHERE ID="+ID_+" ORDER BY ID";
        }else{
        	SQL = "select * from " + TABELLA_REGIONI + " ORDER BY ID";
        }
        byte[] T;
        String DESCRIZIONE,GEO,ZOOM;
        int ID;
        
        ArrayList<HashMap<String, Object>> NewArrayList = new ArrayList<HashMap<String, Object>>();
        try {
            
        	SQLiteDatabase db = this.openDataBase();
            Cursor c = db.rawQuery(SQL, null);
            while (c.moveToNext()) 
            {
            	ID = c.getInt(c.getColumnIndex("ID"));
            	T = c.getBlob(c.getColumnIndex("DESCRIZIONE"));
            	DESCRIZIONE = DecodeString(T);
            	GEO = c.getString(c.getColumnIndex("GEO"));
            	ZOOM = c.getString(c.getColumnIndex("ZOOM"));
            	
            	HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("ID", Integer.toString(ID));
                map.put("DESCRIZIONE", DESCRIZIONE);
                map.put("GEO", GEO);
                map.put("ZOOM", ZOOM);

                NewArrayList.add(map);
                Log.e("ID", Integer.toString(ID));
            }
          
            c.close();
            db.close(); // Closing database connection
        
        } catch (SQLException sqle) {
            throw sqle;
        }

    return NewArrayList;

    }
    /**
     * TABLE is spliced into the SQL, so it must name a table with ID, TITOLO and DESCRIZIONE
     * columns. Rows come back ordered by ID, with DESCRIZIONE decoded from bytes.
     */
    public ArrayList<HashMap<String, Object>> CaricaMENU(String TABLE){
        String SQL = "select * from " + TABLE + " ORDER BY ID";
        String TITOLO,DESCRIZIONE;
        byte[] T;
        int ID;
        
        ArrayList<HashMap<String, Object>> NewArrayList = new ArrayList<HashMap<String, Object>>();
        try {
            
        	SQLiteDatabase db = this.openDataBase();
            Cursor c = db.rawQuery(SQL, null);
            while (c.moveToNext()) 
            {
            	ID = c.getInt(c.getColumnIndex("ID"));
            	TITOLO = c.getString(c.getColumnIndex("TITOLO"));
            	T = c.getBlob(c.getColumnIndex("DESCRIZIONE"));
            	DESCRIZIONE = DecodeString(T);
            	
            	HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("ID", Integer.toString(ID));
                map.put("TITOLO", TITOLO);
                map.put("DESCRIZIONE", DESCRIZIONE);

                NewArrayList.add(map);
                Log.e("ID", Integer.toString(ID));
            }
          
            c.close();
            db.close(); // Closing database connection
        
        } catch (SQLException sqle) {
            throw sqle;
        }

    return NewArrayList;

    }
    /**
     * Builds one map per DIVINGXREGIONE row, holding a count of matching DIVING rows and a region
     * thumbnail. A result of n rows triggers n extra count queries. "TOTALE" is the count, a space
     * and the R.string.diving text, so a count of 12 becomes "12 " followed by that string.
     */
    public ArrayList<HashMap<String, Object>> DivingXRegione(){
        String SQL = "select * from DIVINGXREGIONE";
        String REGIONE;
        int TOT_DIVING;

        ArrayList<HashMap<String, Object>> NewArrayList = new ArrayList<HashMap<String, Object>>();
        try {
            
        	SQLiteDatabase db = this.openDataBase();
        	Cursor c = db.rawQuery(SQL, null);
            while (c.moveToNext()) 
            {

            	REGIONE = c.getString(c.getColumnIndex("REGIONE"));
            	// TotaliDiving opens and closes its own handle for each row. SQLiteDatabase.openDatabase
            	// returns a new connection on every call, so closing that handle leaves this
            	// cursor's connection open. It does replace the myDataBase field, though, so
            	// close() afterwards only reaches the most recent handle.
            	TOT_DIVING = this.TotaliDiving("REGIONE",REGIONE);

            	HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("REGIONE", REGIONE);
                map.put("TOTALE", String.valueOf(TOT_DIVING)+" "+this.myContext.getString(R.string.diving));
                try {
        			// The region name is lower-cased with the default locale, so "Liguria" yields
        			// "REGIONI/liguria_s.png". A missing file falls back to diving_s at that
        			// drawable's own size.
        			String imma = "REGIONI/"+REGIONE.toLowerCase()+"_s.png";
        			Bitmap b = getBitmapFromAsset(imma);
                	map.put("img", b);
		        } catch (IOException e) {
					e.printStackTrace();
		            Bitmap b = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.diving_s);
		            map.put("img", b);
				}
                
                NewArrayList.add(map);
            }
          
            c.close();
            db.close(); // Closing database connection
        
        } catch (SQLException sqle) {
            throw sqle;
        }

    return NewArrayList;

    }
    /**
     * Returns DIVINGXPROVINCIA rows without any count. The thumbnail path is
     * "PROVINCIA/<lower-cased PROVINCIA>_s.png", with diving_s as the fallback.
     */
    public ArrayList<HashMap<String, Object>> DivingXProvincia(){
        String SQL = "select * from DIVINGXPROVINCIA";
        String REGIONE,PROVINCIA;

        ArrayList<HashMap<String, Object>> NewArrayList = new ArrayList<HashMap<String, Object>>();
        try {
            
        	SQLiteDatabase db = this.openDataBase();
        	Cursor c = db.rawQuery(SQL, null);
            while (c.moveToNext()) 
            {

            	REGIONE = c.getString(c.getColumnIndex("REGIONE"));
            	PROVINCIA = c.getString(c.getColumnIndex("PROVINCIA"));

            	HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("REGIONE", REGIONE);
                map.put("PROVINCIA", PROVINCIA);
                try {
        			String imma = "PROVINCIA/"+PROVINCIA.toLowerCase()+"_s.png";
        			Bitmap b = getBitmapFromAsset(imma);
                	map.put("img", b);
		        } catch (IOException e) {
					e.printStackTrace();
		            Bitmap b = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.diving_s);
		            map.put("img", b);
				}
                
                NewArrayList.add(map);
            }
          
            c.close();
            db.close(); // Closing database connection
        
        } catch (SQLException sqle) {
            throw sqle;
        }

    return NewArrayList;

    }
    public ArrayList<HashMap<String, Object>> DivingXCitta(){
        String SQL = "select * from DIVINGXCITTA";
        String REGIONE,PROVINCIA,CITTA,PROVINCIA_REGIONE;

        ArrayList<HashMap<String, Object>> NewArrayList = new ArrayList<HashMap<String, Object>>();
        try {
            
        	SQLiteDatabase db = this.openDataBase();
        	Cursor c = db.rawQuery(SQL, null);
            while (c.moveToNext()) 
            {

            	REGIONE = c.getString(c.getColumnIndex("REGIONE"));
            	PROVINCIA = c.getString(c.getColumnIndex("PROVINCIA"));
            	CITTA = c.getString(c.getColumnIndex("CITTA"));
            	// Display string: PROVINCIA "P" and REGIONE "R" give "P - R".
            	PROVINCIA_REGIONE = PROVINCIA+" - "+REGIONE; 

            	HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("REGIONE", REGIONE);
                map.put("PROVINCIA", PROVINCIA);
                map.put("CITTA", CITTA);
                map.put("PROVINCIA_REGIONE", PROVINCIA_REGIONE);
                try {
        			// The lower-cased CITTA names the asset inside the CITTA folder, with the "_s"
        			// suffix; a missing file falls back to diving_s.
        			String imma = "CITTA/"+CITTA.toLowerCase()+"_s.png";
        			Bitmap b = getBitmapFromAsset(imma);
                	map.put("img", b);
		        } catch (IOException e) {
					e.printStackTrace();
		            Bitmap b = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.diving_s);
		            map.put("img", b);
				}
                
                NewArrayList.add(map);
            }
          
            c.close();
            db.close(); // Closing database connection
        
        } catch (SQLException sqle) {
            throw sqle;
        }

    return NewArrayList;

    }
    /**
     * Counts DIVING rows where COLONNA equals VALUE; VALUE is bound as a parameter, and COLONNA is
     * spliced into the text. Opens and closes its own handle on each call.
     */
    public int TotaliDiving(String COLONNA, String VALUE){
    	String SQL = "select count(*) from " + TABELLA_DIVING+" WHERE "+COLONNA+"=?"; 
        SQLiteDatabase db = this.openDataBase();
        // String.valueOf with a null String binds the text "null", so a null VALUE counts rows
        // equal to that text.
        Cursor mCount= db.rawQuery(SQL, new String[]{String.valueOf(VALUE)});
        // count(*) always yields one row, so moveToFirst succeeds and getInt(0) is the total,
        // which is 0 when nothing matches.
        mCount.moveToFirst();
        int count= mCount.getInt(0);
        mCount.close();
        db.close();
       
        return count;
    }
    
    /**
     * Counts DIVE rows in the same way; DiveXRegione, DiveXEsperienza and DiveXQualita call it
     * once per group row.
     */
    public int TotaliDive(String COLONNA, String VALUE){
    	String SQL = "select count(*) from " + TABELLA_DIVE+" WHERE "+COLONNA+"=?"; 
        SQLiteDatabase db = this.openDataBase();
        Cursor mCount= db.rawQuery(SQL, new String[]{String.valueOf(VALUE)});
        mCount.moveToFirst();
        int count= mCount.getInt(0);
        mCount.close();
        db.close();
       
        return count;
    }
    /**
     * Works like DivingXRegione but reads DIVEXREGIONE, counts DIVE rows through TotaliDive,
     * labels the total with R.string.dive and falls back to the dive drawable.
     */
    public ArrayList<HashMap<String, Object>> DiveXRegione(){
        String SQL = "select * from DIVEXREGIONE";
        String REGIONE;
        int TOT_DIVE;

        ArrayList<HashMap<String, Object>> NewArrayList = new ArrayList<HashMap<String, Object>>();
        try {
            
        	SQLiteDatabase db = this.openDataBase();
        	Cursor c = db.rawQuery(SQL, null);
            while (c.moveToNext()) 
            {

            	REGIONE = c.getString(c.getColumnIndex("REGIONE"));
            	TOT_DIVE = this.TotaliDive("REGIONE",REGIONE);

            	HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("REGIONE", REGIONE);
                map.put("TOTALE", String.valueOf(TOT_DIVE)+" "+this.myContext.getString(R.string.dive));
                try {
        			String imma = "REGIONI/"+REGIONE.toLowerCase()+"_s.png";
        			Bitmap b = getBitmapFromAsset(imma);
                	map.put("img", b);
		        } catch (IOException e) {
					e.printStackTrace();
		            Bitmap b = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.dive);
		            map.put("img", b);
				}
                
                NewArrayList.add(map);
            }
          
            c.close();
            db.close(); // Closing database connection
        
        } catch (SQLException sqle) {
            throw sqle;
        }

    return NewArrayList;

    }
    /**
     * Groups come from DIVEXESPERIENZA, and each total counts DIVE rows with the same ESPERIENZA.
     */
    public ArrayList<HashMap<String, Object>> DiveXEsperienza(){
        String SQL = "select * from DIVEXESPERIENZA";
        String ESPERIENZA;
        int TOT_DIVE;

        ArrayList<HashMap<String, Object>> NewArrayList = new ArrayList<HashMap<String, Object>>();
        try {
            
        	SQLiteDatabase db = this.openDataBase();
        	Cursor c = db.rawQuery(SQL, null);
            while (c.moveToNext()) 
            {

            	ESPERIENZA = c.getString(c.getColumnIndex("ESPERIENZA"));
            	TOT_DIVE = this.TotaliDive("ESPERIENZA",ESPERIENZA);

            	HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("ESPERIENZA", ESPERIENZA);
                map.put("TOTALE", String.valueOf(TOT_DIVE)+" "+this.myContext.getString(R.string.dive));
                try {
        			// This path has no "_s" suffix, so a value "Base" looks for
        			// "ESPERIENZA/base.png".
        			String imma = "ESPERIENZA/"+ESPERIENZA.toLowerCase()+".png";
        			Bitmap b = getBitmapFromAsset(imma);
                	map.put("img", b);
		        } catch (IOException e) {
					e.printStackTrace();
		            Bitmap b = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.dive);
		            map.put("img", b);
				}
                
                NewArrayList.add(map);
            }
          
            c.close();
            db.close(); // Closing database connection
        
        } catch (SQLException sqle) {
            throw sqle;
        }

    return NewArrayList;

    }
    public ArrayList<HashMap<String, Object>> DiveXQualita(){
        String SQL = "select * from DIVEXQUALITA";
        String QUALITA;
        int TOT_DIVE;

        ArrayList<HashMap<String, Object>> NewArrayList = new ArrayList<HashMap<String, Object>>();
        try {
            
        	SQLiteDatabase db = this.openDataBase();
        	Cursor c = db.rawQuery(SQL, null);
            while (c.moveToNext()) 
            {
            	
            	// The value read from QUALITA_L is stored under the map key "QUALITA", so
            	// consumers must read "QUALITA", not "QUALITA_L".
            	QUALITA = c.getString(c.getColumnIndex("QUALITA_L"));
            	TOT_DIVE = this.TotaliDive("QUALITA_L",QUALITA);

            	HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("QUALITA", QUALITA);
                map.put("TOTALE", String.valueOf(TOT_DIVE)+" "+this.myContext.getString(R.string.dive));
                try {
        			// The folder is named QUALITA_L, and the file name has no "_s" suffix.
        			String imma = "QUALITA_L/"+QUALITA.toLowerCase()+".png";
        			Bitmap b = getBitmapFromAsset(imma);
                	map.put("img", b);
		        } catch (IOException e) {
					e.printStackTrace();
		            Bitmap b = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.dive);
		            map.put("img", b);
				}
                
                NewArrayList.add(map);
            }
          
            c.close();
            db.close(); // Closing database connection
        
        } catch (SQLException sqle) {
            throw sqle;
        }

    return NewArrayList;

    }
	/**
	 * An empty ID_TABELLA returns every TABELLE_IMMERSIONE row with no ORDER BY, so rows come back
	 * in whatever order SQLite chooses; otherwise one row is selected by numeric ID. DESCRIZIONE
	 * is read with getString here, not decoded from bytes.
	 */
	public ArrayList<HashMap<String, Object>> TabelleImmersioni(String ID_TABELLA){
        String SQL = "";
        if(ID_TABELLA.equalsIgnoreCase("")){
        	SQL = "select * from TABELLE_IMMERSIONE";
        }else{
        	SQL = "select * from TABELLE_IMMERSIONE WHERE ID="+ID_TABELLA;
        }
        
        String TITOLO,DESCRIZIONE,IMMAGINE;
        int ID;
        
        ArrayList<HashMap<String, Object>> NewArrayList = new ArrayList<HashMap<String, Object>>();
        try {
            
        	SQLiteDatabase db = this.openDataBase();
            Cursor c = db.rawQuery(SQL, null);
            while (c.moveToNext()) 
            {
            	ID = c.getInt(c.getColumnIndex("ID"));
            	TITOLO = c.getString(c.getColumnIndex("TITOLO"));
            	DESCRIZIONE = c.getString(c.getColumnIndex("DESCRIZIONE"));
            	IMMAGINE = c.getString(c.getColumnIndex("IMMAGINE"));
            	
            	HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("ID", Integer.toString(ID));
                map.put("TITOLO", TITOLO);
                map.put("DESCRIZIONE", DESCRIZIONE);
                map.put("IMMAGINE", IMMAGINE);
                
                try {
                	// The thumbnail name comes from the IMMAGINE column, not the ID, so IMMAGINE
                	// "t1" gives "TABELLE/t1_s.png". The fallback is ic_launcher at its own size.
                	String imma = "TABELLE/"+IMMAGINE+"_s.png";
                	Bitmap b = getBitmapFromAsset(imma);
                	map.put("img", b);
		        } catch (IOException e) {
					e.printStackTrace();
		            Bitmap b = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.ic_launcher);
		            map.put("img", b);
				}
                
                NewArrayList.add(map);
            }
          
            c.close();
            db.close(); // Closing database connection
        
        } catch (SQLException sqle) {
            throw sqle;
        }

	return NewArrayList;

	}
	/**
	 * Returns only ID and TITOLO, with no image: every MENU_DIDATTICHE row, or one row by numeric
	 * ID.
	 */
	public ArrayList<HashMap<String, Object>> MenuDidattiche(String ID_){
        String SQL = "";
        if(ID_.equalsIgnoreCase("")){
        	SQL = "select * from MENU_DIDATTICHE";
        }else{
        	SQL = "select * from MENU_DIDATTICHE WHERE ID="+ID_;
        }
        
        String TITOLO;
        int ID;
        
        ArrayList<HashMap<String, Object>> NewArrayList = new ArrayList<HashMap<String, Object>>();
        try {
            
        	SQLiteDatabase db = this.openDataBase();
            Cursor c = db.rawQuery(SQL, null);
            while (c.moveToNext()) 
            {
            	ID = c.getInt(c.getColumnIndex("ID"));
            	TITOLO = c.getString(c.getColumnIndex("TITOLO"));
            	
            	HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("ID", Integer.toString(ID));
                map.put("TITOLO", TITOLO);
                
                NewArrayList.add(map);
            }
          
            c.close();
            db.close(); // Closing database connection
        
        } catch (SQLException sqle) {
            throw sqle;
        }

	return NewArrayList;

	}
	public ArrayList<HashMap<String, Object>> Didattiche(String ID_, String ID_MENU_DIDATTICHE){
        String SQL = "";
        if(!ID_.equalsIgnoreCase("")){
        	SQL = "select * from DIDATTICHE WHERE ID="+ID_;
        }
        // The query used is chosen here. An empty ID_MENU_DIDATTICHE selects by ID_; otherwise
        // every DIDATTICHE row belonging to that menu is selected. Both values are spliced into
        // the SQL unquoted.
        if(ID_MENU_DIDATTICHE.equalsIgnoreCase("")){
        	SQL = "select * from DIDATTICHE WHERE ID="+ID_;
        }else{
        	SQL = "select * from DIDATTICHE WHERE ID_MENU_DIDATTICHE="+ID_MENU_DIDATTICHE;
        }
        
        String TITOLO,DESCRIZIONE,INDIRIZZO,TELEFONO,FAX,EMAIL,SITO_WEB;
        int ID,ID_MENUDIDATTICHE;
        
        ArrayList<HashMap<String, Object>> NewArrayList = new ArrayList<HashMap<String, Object>>();
        try {
            
        	SQLiteDatabase db = this.openDataBase();
            Cursor c = db.rawQuery(SQL, null);
            while (c.moveToNext()) 
            {
            	ID = c.getInt(c.getColumnIndex("ID"));
            	ID_MENUDIDATTICHE = c.getInt(c.getColumnIndex("ID_MENU_DIDATTICHE"));
            	TITOLO = c.getString(c.getColumnIndex("TITOLO"));
            	DESCRIZIONE = c.getString(c.getColumnIndex("DESCRIZIONE"));
            	INDIRIZZO = c.getString(c.getColumnIndex("INDIRIZZO"));
            	TELEFONO = c.getString(c.getColumnIndex("TELEFONO"));
               	FAX = c.getString(c.getColumnIndex("FAX"));
                EMAIL = c.getString(c.getColumnIndex("EMAIL"));
                SITO_WEB = c.getString(c.getColumnIndex("SITO_WEB"));

            	HashMap<String, Object> map = new HashMap<String, Object>();
            	map.put("ID", Integer.toString(ID));
                map.put("TITOLO", TITOLO);
                map.put("DESCRIZIONE", DESCRIZIONE);
                map.put("INDIRIZZO", INDIRIZZO);
                map.put("TELEFONO", TELEFONO);
                map.put("FAX", FAX);
                map.put("EMAIL", EMAIL);
                map.put("SITO_WEB", SITO_WEB);

                try {
                	// The thumbnail is "DIDATTICHE/<ID>.png", so ID 3 gives "DIDATTICHE/3.png";
                	// the didattiche drawable is the fallback.
                	String imma = "DIDATTICHE/"+Integer.toString(ID)+".png";
                	Bitmap b = getBitmapFromAsset(imma);
                	map.put("img", b);
		        } catch (IOException e) {
					e.printStackTrace();
		            Bitmap b = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.didattiche);
		            map.put("img", b);
				}


                
                NewArrayList.add(map);
            }
          
            c.close();
            db.close(); // Closing database connection
        
        } catch (SQLException sqle) {
            throw sqle;
        }

	return NewArrayList;

	}
	/**
	 * Matches REGIONI by exact DESCRIZIONE, bound as a parameter, or returns every row when
	 * regione is empty. The result has no ordering and no image.
	 */
	public ArrayList<HashMap<String, Object>> REGIONI(String regione){
        String SQL = "";
        String[] ARGS = null;
        if(regione.equalsIgnoreCase("")){
        	SQL = "select * from REGIONI";
        }else{
        	SQL = "select * from REGIONI WHERE DESCRIZIONE=?";
        	ARGS = new String[]{regione};
        }
        
        String DESCRIZIONE,GEO;
        int ID;
        
        ArrayList<HashMap<String, Object>> NewArrayList = new ArrayList<HashMap<String, Object>>();
        try {
            
        	SQLiteDatabase db = this.openDataBase();
            Cursor c = db.rawQuery(SQL, ARGS);
            while (c.moveToNext()) 
            {
            	ID = c.getInt(c.getColumnIndex("ID"));
            	DESCRIZIONE = c.getString(c.getColumnIndex("DESCRIZIONE"));
            	GEO = c.getString(c.getColumnIndex("GEO"));

            	
            	HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("ID", Integer.toString(ID));
                map.put("DESCRIZIONE", DESCRIZIONE);
                map.put("GEO", GEO);
                
                NewArrayList.add(map);
            }
          
            c.close();
            db.close(); // Closing database connection
        
        } catch (SQLException sqle) {
            throw sqle;
        }

	return NewArrayList;

	}
    
    /**
     * Opens the named asset, decodes it, closes the stream and scales the result to 100x100.
     * AssetManager.open throws IOException for a missing path, and each caller catches it to
     * choose a fallback drawable.
     */
    private Bitmap getBitmapFromAsset(String strName) throws IOException
    {

         AssetManager assetManager = myContext.getAssets();

         InputStream istr = assetManager.open(strName);
         Bitmap bitmap = BitmapFactory.decodeStream(istr);
         istr.close();
		 bitmap = getResizedBitmap(bitmap, 100, 100);
         return bitmap;
    }
	
	/**
	 * Scales each axis independently, so the aspect ratio is not kept. For example, a 400-wide,
	 * 200-high image with both targets at 100 gets scaleWidth 0.25 and scaleHeight 0.5, and comes
	 * out as 100x100. Note that the parameters list height before width.
	 */
	public static Bitmap getResizedBitmap(Bitmap image, int newHeight, int newWidth) {
		int width = image.getWidth();
		int height = image.getHeight();
		// Casting to float keeps the fraction; integer division would make 100/400 zero and
		// collapse the scale.
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		// CREATE A MATRIX FOR THE MANIPULATION
		Matrix matrix = new Matrix();
		// RESIZE THE BIT MAP
		matrix.postScale(scaleWidth, scaleHeight);

		// "RECREATE" THE NEW BITMAP
		Bitmap resizedBitmap = Bitmap.createBitmap(image, 0, 0, width, height, matrix, false);
		return resizedBitmap;
	}      
}
