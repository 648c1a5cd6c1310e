/*
 * Gives a banner view its ad unit and requests an ad with a request built with no options.
 */
package com.cyreno.makeup.model;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AdmobHelper {

    /**
     * Sets the banner's unit and loads it.
     */
    public void loadBannerAd(Context context, Activity activity, AdView adView, String unitId) {
        // The unit id is set before the load, which needs it.
        adView.setAdUnitId(unitId);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
