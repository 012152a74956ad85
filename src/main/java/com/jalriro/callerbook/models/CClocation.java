/*
 * Reads the last known position, GPS first with network as fallback. It copies the position as
 * strings to GlobalVars.device_coord and CommonUtilities, then sends it to the backend on a new
 * thread. setContext must run before getLocation, which uses both stored references. When neither
 * provider has a position, nothing changes.
 */
package com.jalriro.callerbook.models;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.jalriro.callerbook.CommonUtilities;
import com.jalriro.callerbook.GlobalVars;
import com.jalriro.callerbook.helpers.helper_functions;

/**
 * The device's last known position: kept in GlobalVars.device_coord and CommonUtilities, and sent
 * to the backend. Callers check the location permission first.
 */
public class CClocation {
    private static Context context;
    private static Activity activity;
    private static Location last_location;

    public static void setContext(Context ctx, Activity act) {
        context = ctx;
        activity = act;
    }

    @SuppressLint("MissingPermission")
    public static void getLocation() {
        // Throws if setContext has not been called, because context is still null.
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null)
            location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        // Without a fix the previous values stay, so device_coord keeps its last coordinates or
        // stays empty.
        if (location == null) return;

        last_location = location;
        String lat = String.valueOf(location.getLatitude());
        String lon = String.valueOf(location.getLongitude());
        // For example, 51.5 and -0.12 become "51.5,-0.12".
        GlobalVars.device_coord = lat + "," + lon;
        CommonUtilities.last_lat = lat;
        CommonUtilities.last_long = lon;
        Context app = activity.getApplicationContext();
        // Runs on its own thread so the caller does not wait on the sync; it holds the application
        // context, not the activity.
        new Thread(() -> helper_functions.sync_geo_loc(app, lat, lon)).start();
    }

    public Location getLocation2() {
        return last_location;
    }
}
