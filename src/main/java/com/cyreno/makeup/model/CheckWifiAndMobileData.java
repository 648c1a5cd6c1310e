/*
 * Answers whether the device currently has a connected active network, reaching the connectivity
 * service through the context given at construction.
 */
package com.cyreno.makeup.model;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CheckWifiAndMobileData {
    private Context _context;

    public CheckWifiAndMobileData(Context context) {
        this._context = context;
    }

    /**
     * True when the device has a connected network, Wi-Fi or mobile data.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // With no active network the info is null, which counts as offline.
        return info != null && info.isConnected();
    }
}
