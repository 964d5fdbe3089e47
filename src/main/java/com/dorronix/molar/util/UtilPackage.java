/*
 * Builds settings for each app from the context's package name. initialize fills in the ad unit
 * ids and, for one known package, the app name and premium flag. Each constructor then turns ads
 * off when isPremium is true. The activity constructor takes the application context from the
 * activity and reads the default display's metrics before that check. The getters only read
 * fields, so the values are fixed once construction finishes.
 */
package com.dorronix.molar.util;

import android.content.Context;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdSize;

import org.andengine.ui.activity.BaseGameActivity;

public class UtilPackage {

	private String paquete;
	private BaseGameActivity activity;
	private Context context;
	private int naveY;
	
	private String idAdInterstitial;
	private AdSize banner_size = AdSize.BANNER;

	private String appName;
	private Boolean premium = false;
	private String idAd;
	private String flurry;
	private Boolean showAd = true;

	private int numLevels;
	private Boolean isClassic = false;
	private Boolean unlockedAllLevels = false;
	
	/**
	 * This path needs only a Context: it calls initialize directly and never touches the window
	 * manager.
	 */
	public UtilPackage(Context context){
		this.context = context;
		initialize();
		if(isPremium()) showAd = false;
	}
	
	public UtilPackage(BaseGameActivity activity){
		this.activity = activity;
		this.context = activity.getApplicationContext();
		initializeComplet();
	}
	
	private void initializeComplet(){
		initialize();
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		
		if(!isPremium()){
			banner_size = AdSize.BANNER;
		}else{
			showAd = false;
		}
	}
	
	// Todos los parámetros con sus valores correspondientes.
	private void initialize(){
		paquete = context.getPackageName();

		idAd = "ca-app-pub-0000000000000000/0000000000";
		idAdInterstitial = "ca-app-pub-0000000000000000/1111111111";
		// For any other package, appName stays null and premium keeps its field default of false,
		// so ads stay on.
		if(paquete.equals("com.alralio.cristalbroken")){
			appName = "cristal_broken";
			premium = false;
		}
	}
	
	public String getIdAd(){return idAd;}

	public String getIdAdInterstitial(){return idAdInterstitial;}

	public String getFlurry(){return flurry;}
	public String getAppName(){return appName;}
	public boolean isPremium(){return premium;}
	public int getNumLevels() {return numLevels;}
	public int getNaveY() {return naveY;}
	public AdSize getBannerSize() {return banner_size;}
	public boolean getShowAd() {	return showAd;	}
	public boolean isClassic() {return isClassic;}
	public boolean isUnlockedAllLevels() {return unlockedAllLevels;}

	
}
