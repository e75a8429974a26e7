package com.google.ads;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the ad SDK's banner view, which no registry serves: an empty View that loads no ad
 * and reaches no network.
 */
public class AdView extends View {

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	/**
	 * Requests and shows nothing, unlike the SDK's view, which fetches and shows an ad.
	 */
	public void loadAd(AdRequest adRequest) {
	}

	public void destroy() {
	}

}
