// The helper library's ads class: puts the banner at the bottom of the game's layout and loads
// the interstitial unit.
package com.alralio.gameutilsanengine.ads;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Publicidad de la aplicacion: un banner sobre la vista del juego y un intersticial cargado.
 */
public class GUtilsAdsRemote {
	/**
	 * The interstitial is built with this context; the banner uses the activity passed to
	 * checkPubli.
	 */
	private Context context;

	public GUtilsAdsRemote(Context context, String packageName) {
		this.context = context;
	}

	/**
	 * Adds a banner of unit idAd and the given size at the bottom centre of layout, over the
	 * render surface already in it, and loads it; then creates and loads the interstitial unit.
	 */
	public void checkPubli(Activity activity, FrameLayout layout, String idAd, String idAdInterstitial, AdSize size) {
		//Banner abajo y centrado, encima de la vista del juego
		final AdView adView = new AdView(activity);
		// The ads library rejects loadAd unless size and unit id are set first.
		adView.setAdSize(size);
		adView.setAdUnitId(idAd);
		final FrameLayout.LayoutParams adLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		// Each call adds another banner to layout, so calling checkPubli twice shows two.
		layout.addView(adView, adLayoutParams);
		adView.loadAd(new AdRequest.Builder().build());

		//Intersticial
		final InterstitialAd interstitial = new InterstitialAd(context);
		interstitial.setAdUnitId(idAdInterstitial);
		interstitial.loadAd(new AdRequest.Builder().build());
	}
}
