/*
 * Keeps a player's best score on the device, reports it to a web scores service and fetches a
 * ranking list back. Best scores, a "sent" flag and a device id live in GUtilsSharedVariables; the
 * constructor creates the id when none is stored. saveHiscore compares each new score with the
 * stored best and uploads on a background thread only while the flag shows the best is
 * unconfirmed; the JSON reply decides whether the flag stays set. loadHiscores fetches the list on
 * the calling thread, fills the array returned by getDataFinal, then notifies the listener, and
 * setting a listener starts that load at once.
 */
package com.alralio.gameutilsanengine.hiscores;

import android.util.Log;

import com.alralio.gameutilsanengine.GUtils;
import com.alralio.gameutilsanengine.GUtilsSharedVariables;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;

import org.andengine.ui.activity.BaseGameActivity;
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

public class GUtilsHiscoresManagement {
	/**
	 * Called by loadHiscores after data_final is filled, whether from the server or from the
	 * fallback row, on the same thread that ran loadHiscores.
	 */
	public interface HiscoreListener {
		public void onHiscoreLoaded();
	}
	
	/**
	 * Null until the first loadHiscores; afterwards it holds the parsed rows or a single fallback
	 * row.
	 */
	private GUtilsHiscoresData[] data_final;

	private String deviceId;
	private final GUtilsSharedVariables shared;
	private int idApp;
	private HiscoreListener mListener;
	public GUtilsHiscoresManagement(BaseGameActivity activity, GUtilsSharedVariables shared, int idApp) {
		this.shared = shared;
		this.idApp = idApp;
		deviceId = shared.getVariable("deviceId");
		// When the stored id is empty, an MD5 hash of the current time plus a random number
		// becomes the id and is saved so later runs reuse it.
		if (deviceId.equals("")) {
			deviceId = GUtils.md5(""+(System.currentTimeMillis()+(Math.random()*100000)));
			shared.setVariable("deviceId", deviceId);
		}

	}

	public void saveHiscore(int points) {
		saveHiscore(points, "score.php", -1);
	}

	public void saveHiscore(int points, String php, int level) {
		saveHiscore(points, php, level, false);
	}
	public void saveHiscore(int points, String php, int level,
			boolean inverso) {
	    // A level below zero uses the plain "hiscore" key, while level 3 uses "hiscore_3"; the URL
	    // still sends fase=-1 for the default.
	    final String s_level=level < 0 ? "" : "_"+level;
		int hiscore = shared.getVariableInt("hiscore"+s_level);
		// The flag key has no level suffix, so one flag covers every level.
		boolean grabado = shared.getVariableBoolean("hiscoreGrabado");
		// Higher is better here: with a stored 120, a new 150 is sent; a new 90 with the flag
		// false resends 120; with the flag true nothing is sent. The inverse branch mirrors this
		// for lower-is-better games.
		if (!inverso) {
			if (hiscore < points)
				grabado = false;
			else if (!grabado)
				points = hiscore;
		} else {
			if (hiscore > points)
				grabado = false;
			else if (!grabado)
				points = hiscore;
		}
		Log.d("HISCORES", "Entro con " + grabado);
		if (!grabado) {
			shared.setVariableInt("hiscore" + s_level, points);
			// The flag is set before the request starts, so later calls skip the upload while one
			// is pending; the thread then overwrites it with the outcome.
			shared.setVariableBoolean("hiscoreGrabado", true);
			String cifrado = cifra(deviceId, points);
			final String url = System.getProperty("gutils.scores.url", "http://www.scores-host.example/android/scores/")
					+ php + "?portal=" + idApp + "&i=" + deviceId
					+ "&p=" + points + "&k=" + cifrado + "&fase=" + level;
			Log.d("HISCORES", "Entro con " + url);
			new Thread(new Runnable() {
				public void run() {
					try {
						HttpClient httpclient = new DefaultHttpClient();
						Log.d("HISCORES", "Antes de grabar url " + url);
						HttpGet request = new HttpGet(url);
						HttpResponse response = httpclient
								.execute(request);
						String s_json;
						int status = response.getStatusLine()
								.getStatusCode();
						// A non-200 body is still parsed, so a reply that is not JSON with a
						// "data" array throws and clears the flag.
						if (status == HttpStatus.SC_OK) {
							String s = "";
							BufferedReader in = new BufferedReader(
									new InputStreamReader(response.getEntity()
											.getContent()));

							String line = null;
							while ((line = in.readLine()) != null) {
								s += line + "\n";
							}
							s_json = s;
							in.close();
						} else {
							ByteArrayOutputStream out = new ByteArrayOutputStream();
							response.getEntity().writeTo(out);
							s_json = out.toString();
						}
						JSONObject json = new JSONObject(s_json);

						JSONArray data = json.getJSONArray("data");
						boolean ok = false;
						for (int i = 0; i < data.length(); i++) {
							String respuesta = data.getString(i);
							ok |= respuesta.equals("ok");
						}
						// A reply without "ok" leaves the score to be sent again.
						shared.setVariableBoolean("hiscoreGrabado", ok);

					} catch (Exception e) {
						// Any network or parse failure clears the flag, so the next saveHiscore
						// call sends the stored best again.
						shared.setVariableBoolean("hiscoreGrabado",
								false);
					}
				}
			}).start();
		}
	}

	public void loadHiscores()
	{
		loadHiscores("listScores.php");
	}
	public void loadHiscores(String php) {
	    // Only the best stored without a level suffix is sent and used in the fallback row.
	    int points = shared.getVariableInt("hiscore");
		HttpParams httpParameters = new BasicHttpParams();
		// Set the timeout in milliseconds until a connection is established.
		int timeoutConnection = 2000;
		HttpConnectionParams.setConnectionTimeout(httpParameters,
				timeoutConnection);
		// Set the default socket timeout (SO_TIMEOUT)
		// in milliseconds which is the timeout for waiting for data.
		int timeoutSocket = 3000;
		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

		HttpClient httpClient = new DefaultHttpClient(httpParameters);
		String url = System.getProperty("gutils.scores.url", "http://www.scores-host.example/android/scores/")
				+ php + "?portal=" + idApp + "&i=" + deviceId + "&p=" + points
				+ "&type=user";
		// The request runs on the calling thread and can wait up to the two timeouts set above.
		HttpGet request = new HttpGet(url);
		try {
			HttpResponse response = httpClient.execute(request);
			String s_json;
			int status = response.getStatusLine().getStatusCode();
			if (status == HttpStatus.SC_OK) {
				String s = "";
				BufferedReader in = new BufferedReader(new InputStreamReader(
						response.getEntity().getContent()));

				String line = null;
				while ((line = in.readLine()) != null) {
					s += line + "\n";
				}
				s_json = s;
				in.close();
			} else {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				response.getEntity().writeTo(out);
				s_json = out.toString();
			}
			JSONObject json = new JSONObject(s_json);

			JSONArray data = json.getJSONArray("data");
			int total = data.length();
			data_final = new GUtilsHiscoresData[total];
			for (int i = 0; i < total; i++) {
				JSONObject entrada = data.getJSONObject(i);
				data_final[i] = new GUtilsHiscoresData();
				data_final[i].setRanking(entrada.getInt("sc_ranking"));
				// sc_points and sc_idUsuario must arrive as JSON strings; any other type throws
				// into the outer catch and discards every parsed row.
				data_final[i].setScore(Integer.parseInt((String) entrada
						.get("sc_points")));
				data_final[i].setUser((String) entrada.get("sc_idUsuario"));
				// A missing or non-numeric sc_stars is only logged, leaving stars at 0 for that
				// row.
				try {
					int stars = Integer.parseInt((String) entrada
							.get("sc_stars"));
					data_final[i].setStars(stars);
				} catch (Exception e) {
					Log.d("HISCORES", "Ha dado error el sc_stars "
							+ e.getMessage());
				}
			}
		} catch (Exception e) {
			Log.d("HISCORES", "Error " + e.getMessage());
			// After any failure callers get one row ranked 1 holding the local best under the name
			// "You".
			data_final = new GUtilsHiscoresData[1];
			data_final[0] = new GUtilsHiscoresData();
			data_final[0].setRanking(1);
			data_final[0].setScore(points);
			data_final[0].setUser("You");
		}
		if (mListener != null)
		{
			Log.d("HISCORES", "entro en llamar listener");
			mListener.onHiscoreLoaded();
		}
	}

	private String cifra(String deviceId, int points) {
		// Double MD5 of the device id, a fixed text and the points, sent as the k parameter
		// alongside both values.
		return GUtils.md5(GUtils.md5(deviceId+"SALT_PLACEHOLDER"+points));
	}

	public GUtilsHiscoresData[] getDataFinal() {
		return data_final;
	}

	public void setHiscoreListener(HiscoreListener listener) {
		// Loads with listScores.php straight away, so this call returns only after the request
		// finishes or fails.
		mListener = listener;
		loadHiscores();
	}

	public void setHiscoreListener(HiscoreListener listener, String php) {
		mListener = listener;
		loadHiscores(php);
	}

}
