/*
 * Reduces the platform's active-network record to a short label. The constructor fetches the
 * connectivity service once, and each getter call asks that service again, so the label follows
 * network changes between calls.
 */
package org.apache.cordova.networkinformation;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Names the device's active network type ("wifi", "mobile", "ethernet", "other"), or "none" when offline.
 */
public class NetworkManager {
    private final ConnectivityManager connectivity;

    public NetworkManager(Context context) {
        connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public String get_Current_Network_Type() {
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // A missing active network and one that is present but not yet connected both count as
        // offline.
        if (info == null || !info.isConnected()) return "none";
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "wifi";
            case ConnectivityManager.TYPE_MOBILE:
                return "mobile";
            case ConnectivityManager.TYPE_ETHERNET:
                return "ethernet";
            // Any type besides the three named ones, such as Bluetooth or VPN, is reported as
            // "other".
            default:
                return "other";
        }
    }
}
