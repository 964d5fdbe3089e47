/*
 * Decides at startup whether to show an update dialog or a rating reminder. It uses JSON fetched
 * from a versions server and counters kept in GUtilsSharedVariables. checkVersion fetches through
 * loadData, which fills datos and sets correcto. checkVota reads both, so it depends on
 * checkVersion having run earlier on the same instance. doChecks runs them in that order and skips
 * the vote prompt when the update dialog is shown. The network call runs on the calling thread,
 * and dialogs are posted with runOnUiThread.
 */
package com.alralio.gameutilsanengine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.net.http.AndroidHttpClient;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.util.Calendar;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.json.JSONArray;
import org.json.JSONObject;

public class GUtilsDialogManagements {
	private Context context;
	private GUtilsSharedVariables sharedVariables;
	private final AndroidHttpClient client;
	private Activity activity;
	private String app;
	/**
	 * Server values: [0] minimum versionCode, [1] title, [2] message, [3] the URL the OK buttons
	 * open, [4] how many runs pass between vote prompts.
	 */
	private String[] datos;
	private Boolean correcto = false;
	
	public GUtilsDialogManagements(Context in_context, String in_app, Activity in_activity) {
		context = in_context;
        app = in_app;
        activity = in_activity;
		
		sharedVariables = new GUtilsSharedVariables(context, app);
						
        client = AndroidHttpClient.newInstance("Android");
	}
	
	public boolean checkVersion() {
		boolean mostradoAlert = false;
		datos = new String[4];
		// If the package lookup fails, this sentinel stays in place, so any minimum up to 999999
		// shows no update dialog.
		int version = 999999;
		String fechaUltimaVez = sharedVariables.getVariable("fechaUltimaVez"); 
				
		Calendar c1 = Calendar.getInstance();
          		 
		String dia = Integer.toString(c1.get(Calendar.DATE));
		String mes = Integer.toString(c1.get(Calendar.MONTH));
		String annio = Integer.toString(c1.get(Calendar.YEAR));
		// The month from Calendar is 0-based. The value is only compared for equality with the
		// stored string; the separators keep 1/11 and 11/1 apart.
		String fechaActual = "" + dia + "/" + mes + "/" + annio;		
		
		datos = loadData();
		
		if (correcto && (fechaUltimaVez.equals("") || !(fechaActual.equals(fechaUltimaVez)))) {
			// The date is stored before the version is compared, so the day counts as checked even
			// when no dialog follows.
			sharedVariables.setVariable("fechaUltimaVez", fechaActual);
							
			final AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(activity);
						
	        try {
	  	      PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);        	
	  	      
	          version = packageInfo.versionCode;        	    	          	          	          
	        }
	  	      catch (Exception e) {}		
			
			// loadData always returns 5 slots, filled whenever correcto is set.
			if (datos.length >= 4) {
				// A non-numeric version makes parseInt throw out of checkVersion.
				int version_minima = Integer.parseInt(datos[0]);
				if (version < version_minima) {
			        myAlertDialog.setTitle(datos[1]);
			        myAlertDialog.setMessage(datos[2]);
					
					myAlertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() { 
					   public void onClick(DialogInterface dialog, int which) { 
							Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( datos[3] ) );
							// NEW_TASK lets startActivity work even when context is not an
							// Activity.
							browse.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(browse);
					   }});
					
					myAlertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() { 
					   public void onClick(DialogInterface dialog, int which) { 
					   } 
					});
							
					activity.runOnUiThread(new Runnable() { public void run() { myAlertDialog.show(); } });
					// True as soon as the dialog is queued, before the user answers it.
					mostradoAlert = true;
				}
			}
		}
		return mostradoAlert;
	}

	/**
	 * Sets correcto only after a full parse with at least one entry. With several entries in
	 * "data", the last one wins.
	 * The client is closed on both paths, so it serves a single request per instance.
	 */
	private String[] loadData() {
        String[] data_final = new String[5];

        final String url = System.getProperty("gutils.versions.url", "https://www.versions-server.example/android/versions.php") + "?app=" + app;
        final HttpGet request = new HttpGet(url);

        try 
        {
            final HttpResponse response = client.execute(request);
            final int statusCode = response.getStatusLine().getStatusCode();
            final String s_json;

            // A non-200 body is still parsed; if it isn't the expected JSON, the catch below
            // handles it.
            if(statusCode == HttpStatus.SC_OK)
            {
                String result = "";

                final BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));

                for(String line = reader.readLine(); line != null; line = reader.readLine()) 
                    result += line + "\n";
                s_json = result;
                reader.close();
            } 
            else 
            {
                final ByteArrayOutputStream ostream = new ByteArrayOutputStream();
                response.getEntity().writeTo(ostream);
                s_json = ostream.toString();
            }

            client.close();

            final JSONObject json = new JSONObject(s_json);
            final JSONArray nameArray = json.getJSONArray("data");
            
            
            JSONObject e;            

            for(int i = 0; i < nameArray.length(); i++) {
	            e = nameArray.getJSONObject(i);           
	            data_final[0] = e.getString("version");
	            data_final[1] = e.getString("title");
	            data_final[2] = e.getString("description");
	            data_final[3] = e.getString("url");
	            data_final[4] = e.getString("veces");
            }
            
            correcto = nameArray.length() > 0;
            
            return data_final;
        } 
        catch (Exception exception) 
        {
            // On any failure, data_final keeps null slots and correcto keeps its previous value.
            client.close();
            
            Log.d("DIALOG", "Error al cargar json de versiones");
        }
        
        return data_final;
    }
	
	public void checkVota() {
		// The run counter only grows while data loaded and no vote was recorded.
		int vecesTotalesEjecucion = sharedVariables.getVariableInt("vecesTotalesEjecucion"); 
		boolean votado = sharedVariables.getVariableBoolean("votado");
		
		if (correcto && !votado) {
			vecesTotalesEjecucion++;
			sharedVariables.setVariableInt("vecesTotalesEjecucion", vecesTotalesEjecucion);

			// With veces "5" the prompt appears on runs 5, 10, 15 and so on; a value of "0" throws
			// ArithmeticException from the modulo.
			if (vecesTotalesEjecucion % Integer.parseInt(datos[4]) == 0) {
				final AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(activity);
			
				myAlertDialog.setTitle("Vote me");
				myAlertDialog.setMessage("If you like this app, Vote please");
										
				myAlertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() { 
				   public void onClick(DialogInterface dialog, int which) { 
						// Only OK records the vote; Cancel leaves future reminders on.
						sharedVariables.setVariableBoolean("votado", true);
						
						Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( datos[3] ) );
						browse.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(browse);
				   }});
			
				myAlertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() { 
				   public void onClick(DialogInterface dialog, int which) { 
				   } 
				});
							
				activity.runOnUiThread(new Runnable() { public void run() { myAlertDialog.show(); } });
			}
		}		
	}
	
	public void doChecks() {
		if (!checkVersion())
			checkVota();
	}
}
