package com.dorronix.molar.util;

import static com.dorronix.molar.constants.ConstantsGeneric.ID_APP_SCORES;

import android.util.Log;

import com.dorronix.molar.activities.ActivityGamePlaying;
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
import org.json.JSONArray;
import org.json.JSONObject;

public class UtilHiscoresManagement {

	private final GUtilsSharedVariables shared;
	private String deviceId;
	
	public UtilHiscoresManagement(ActivityGamePlaying activity) {
		shared = activity.getShared();
		deviceId = shared.getVariable("deviceId");
		// An empty stored id is replaced by a hash of the current time and a random number. It is
		// stored so later calls reuse the same id.
		if(deviceId.equals("")){
			deviceId = GUtils.md5(System.currentTimeMillis()+Math.random()*100000+"");
			shared.setVariable("deviceId", deviceId);
		}
	}
	
	/**
	 * Se encarga de obtener el hiscore correcto
	 */
	public int getHiscore() {
		return shared.getVariableInt("hiscore");
	}

	/**
	 * Comprueba si el hiscore a salvar necesita o no mas calculados o grabarlos. Si
	 * el nuevo es el mas alto siempre lo deja como algo pendiente a grabar.
	 * Si ya está grabado lo deja estar... Sino lo sube con un SYNC.
	 */
	public boolean saveHiscore(int points) {
		boolean correcto = false;
		
		int hiscore = shared.getVariableInt("hiscore");
		boolean grabado = shared.getVariableBoolean("hiscoreGrabado");
		
		try{
			// A higher score clears the saved flag. Otherwise the stored best is what gets
			// uploaded, so a lower score never overwrites it.
			if(hiscore < points){
				grabado = false;
			}else{
				points = hiscore;
			}
			
			if(!grabado){
				shared.setVariableInt("hiscore", points);
				// The score is marked saved before the request, and the outcome below overwrites
				// this flag.
				shared.setVariableBoolean("hiscoreGrabado", true);
				
				String cifrado = cifra(deviceId, points);
				
				HttpClient httpclient = new DefaultHttpClient();
				String uri = System.getProperty("molar.scores.save", "http://www.scores-server.example/android/scores/score.php")+"?portal="+ID_APP_SCORES+"&i="+deviceId+"&p="+points+"&k="+cifrado;

				Log.d("HISCORES","Grabo usando url "+uri);
				
				HttpGet httpget = new HttpGet(uri);
				HttpResponse response;
				try {
					response = httpclient.execute(httpget);
					int responseCode = response.getStatusLine().getStatusCode();
					String s_json;
					// Both branches read the whole body because the JSON is parsed whatever the
					// status code is.
					if(responseCode == HttpStatus.SC_OK){
						String line="";
						String result="";
						BufferedReader rd = new BufferedReader
								(new InputStreamReader(response.getEntity().getContent()));
						while ((line = rd.readLine()) != null)
							result += line +"\n";
						
						s_json = result;
						rd.close();
					}else{
						ByteArrayOutputStream ostream = new ByteArrayOutputStream();
						response.getEntity().writeTo(ostream);
						s_json = ostream.toString();
					}

					// A non-JSON body or a missing data array throws, and the catch leaves the
					// score pending.
					JSONObject json = new JSONObject(s_json);
					JSONArray nameArray = json.getJSONArray("data");
					for(int i=0;i<nameArray.length();i++){
						String e = nameArray.getString(i);
						if(e.equals("ok")){
							correcto = true;
						}
					}
					// Sin "ok" el servidor no lo ha grabado: queda pendiente
					shared.setVariableBoolean("hiscoreGrabado", correcto);
				} catch (Exception e) {
					// Si falla la subida queda pendiente de grabar
					shared.setVariableBoolean("hiscoreGrabado", false);
				}
			} 
		} catch (Exception e){
			shared.setVariableBoolean("hiscoreGrabado", false);
		}
		// True only when an upload ran and the server listed ok. It is also false when nothing
		// needed uploading.
		return correcto;
	}
	
	private String cifra(String deviceId, int points) {
		return GUtils.md5(GUtils.md5(deviceId+"SALT_PLACEHOLDER"+points));
	}

}
