package com.cyreno.makeup.model;

import android.content.Context;
import android.content.res.Configuration;

public class AppConstants {

    /**
     * True when the device runs a television UI, where the app shows no drawer and requests no
     * interstitial.
     */
    public static boolean isTvOrNot(Context context) {
        int uiMode = context.getResources().getConfiguration().uiMode;
        return (uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION;
    }
}
