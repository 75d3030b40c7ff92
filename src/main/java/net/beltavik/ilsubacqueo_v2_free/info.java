package net.beltavik.ilsubacqueo_v2_free;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Shows an info screen with the app name and version from Utility. The email text and both diving
 * buttons open a mailto link to the address in the email string resource. The website text opens
 * the URL in the sitoweb string resource through a view intent.
 */
public class info extends Activity{
	
	@Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.info);
        
        Utility U = new Utility(this);
        TextView INFO = (TextView) findViewById(R.id.textInfoAPP);
        // GetInfoApp joins the app name and version name with a single space.
        INFO.setText(U.GetInfoApp());
        
        TextView EMAIL = (TextView) findViewById(R.id.textEmail);
        TextView WEB = (TextView) findViewById(R.id.textSitoWeb);
        
        final Button AGGIUNTA_DIVING = (Button) findViewById(R.id.buttonAggiuntaDiving);
        final Button PUBBLICIZZA_DIVING = (Button) findViewById(R.id.buttonPubblicizzaDiving);
        
        EMAIL.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The mailto URI is built from the email string resource, so the user's mail app
				// opens with that address filled in.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:" + getString(R.string.email))));
				
			}
			});
        
        AGGIUNTA_DIVING.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// This button sends the user to the same mail address as the email text.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:" + getString(R.string.email))));

			}
			});
        
        PUBBLICIZZA_DIVING.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// This button also opens a mail to the same address, with no subject or body
				// added.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:" + getString(R.string.email))));
				
			}
			});
        
        WEB.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The website address comes from the sitoweb resource and is opened by whatever
				// app handles view intents for that URI.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.sitoweb))));
				
			}
			});
		
	}
}
