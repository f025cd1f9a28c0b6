// Stand-in for the ad service's banner: an empty view, as no ad server answers here.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize size) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	/**
	 * Requests nothing, unlike the real banner, which fetches an ad.
	 */
	public void loadAd(AdRequest request) {
	}
}
