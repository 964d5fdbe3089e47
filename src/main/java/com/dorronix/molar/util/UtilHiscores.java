/*
 * Fetches the hiscore table for the hiscores screen from a remote scores service, sending a
 * per-install id and the locally saved hiscore. The id is created once and kept in shared
 * variables. setHiscoreListener stores the listener and loads at once. loadHiscores runs the
 * blocking HTTP request on the calling thread, keeps up to seven rows in data_final, then notifies
 * the listener.
 */
package com.dorronix.molar.util;

import static com.dorronix.molar.constants.ConstantsGeneric.ID_APP_SCORES;

import android.util.Log;

import com.dorronix.molar.activities.ActivityGameHiscores;
import com.alralio.gameutilsanengine.GUtils;
import com.alralio.gameutilsanengine.GUtilsSharedVariables;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONObject;

public class UtilHiscores {

	private final GUtilsSharedVariables shared;
	/**
	 * Rows to display; null until a loadHiscores call has finished.
	 */
	private UtilHiscoresData[] data_final;
	private String deviceId;
	private HiscoreListener mListener = null;
	 
	public interface HiscoreListener{
		void onHiscoreLoaded();
	}
	
	public UtilHiscores(ActivityGameHiscores activity) {
		shared = activity.getShared();
		deviceId = shared.getVariable("deviceId");
		
		// If the stored id is empty, a new one is made from the current time plus a random number,
		// hashed with GUtils.md5, and saved so later runs reuse it.
		if(deviceId.equals(""))
		{
			long hora = System.currentTimeMillis();
			double random = Math.random() * 100000;
			
			deviceId = GUtils.md5(hora+random+""); //será un número grande
			
			shared.setVariable("deviceId", deviceId); 
		}
	}
	
	public void setHiscoreListener(HiscoreListener listener){
		mListener = listener;
		
		loadHiscores();
	}
	
	public void loadHiscores(){
		// Cargar de las shared el los puntos
		int points = shared.getVariableInt("hiscore");


		HttpParams httpParameters = new BasicHttpParams();
		// Waits of 2 s to connect and 3 s to read limit how long the calling thread blocks.
		HttpConnectionParams.setConnectionTimeout(httpParameters, 2000);
		HttpConnectionParams.setSoTimeout(httpParameters, 3000);
		HttpClient httpClient = new DefaultHttpClient(httpParameters);

		// The molar.scores.list system property can replace the base address.
		String url = System.getProperty("molar.scores.list", "http://scores.example/android/scores/listScores.php")+"?portal="+ID_APP_SCORES+"&i="+deviceId+"&p="+points+"&type=user";
		
		HttpGet request = new HttpGet(url);
		Log.d("HISCORES", "La url "+url);
		
		try {
			HttpResponse httpResponse = httpClient.execute(request);
			String s_json = "";
			int responseCode = httpResponse.getStatusLine().getStatusCode();
			// A response that is not 200 is still read in full and parsed; if its body is not the
			// expected JSON, parsing throws and the local fallback below is used.
			if(responseCode==HttpStatus.SC_OK){
				String line;
				BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpResponse.getEntity().getContent()));
				while((line = bufferedReader.readLine()) != null){
					s_json += line + "\n";
				}
				bufferedReader.close();
			}else{
				ByteArrayOutputStream ostream = new ByteArrayOutputStream();
				httpResponse.getEntity().writeTo(ostream);
				s_json = ostream.toString();
			}
			
			JSONObject json = new JSONObject(s_json);
			JSONArray datos_json = json.getJSONArray("data");
			
			int numperfiles = datos_json.length();
			// Only the first seven rows are kept.
			if(numperfiles>7)
				numperfiles = 7;
			data_final = new UtilHiscoresData[numperfiles];
			
			for (int i = 0; i < numperfiles; i++) {
				JSONObject e = datos_json.getJSONObject(i);
				data_final[i] = new UtilHiscoresData();
				data_final[i].setRanking(e.getInt("sc_ranking")); 
				// sc_points must be a string and is parsed as an int, while sc_ranking is read as
				// an int; any other type throws into the fallback.
				data_final[i].setScore(Integer.parseInt((String)e.get("sc_points")));
				data_final[i].setUser((String)e.get("sc_idUsuario"));
			}
			
		} catch (Exception e) {
			// Sin conexion: solo se muestra la puntuacion local
			data_final = new UtilHiscoresData[1];
			
			// Any failure, in the network or in parsing, leaves a single row: rank 1, the local
			// hiscore and the user "You".
			data_final[0] = new UtilHiscoresData();
			data_final[0].setRanking(1);
			data_final[0].setScore(points);
			data_final[0].setUser("You");
		}

		// The listener runs on the same thread once data_final has been set, on either path.
		if(mListener != null){
			Log.d("HISCORES", "entro en llamar listener");
			mListener.onHiscoreLoaded();
		}
	}
	
	public UtilHiscoresData[] getDataFinal() {
		return data_final;
	}
	
}
