/*
 * Geocodes a position on a new thread and reports through the given Handler, whose own thread
 * handles the reply. The first address found has its lines joined by ", " and is sent as "address"
 * with what 1. No match, an empty address or any geocoder error sends what 0 with no data.
 */
package com.jalriro.callerbook.models;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.List;
import java.util.Locale;

/**
 * Turns a position into a postal address off the main thread and hands it to the handler:
 * what 1 with "address", or what 0 when none is found.
 */
public class LocationAddress {

    public void getAddressFromLocation(final double latitude, final double longitude,
                                       final Context context, final Handler handler) {
        new Thread(() -> {
            String result = null;
            try {
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                // Asks for at most one address; an IO error here ends in what 0.
                List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    StringBuilder sb = new StringBuilder();
                    // getMaxAddressLineIndex is -1 when the address has no lines, which skips the
                    // loop and leaves an empty string. Lines "1 High St" and "London" give "1 High
                    // St, London".
                    for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                        if (i > 0) sb.append(", ");
                        sb.append(address.getAddressLine(i));
                    }
                    result = sb.toString();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Message.obtain(handler) sets the target, so sendToTarget delivers to that handler.
            Message message = Message.obtain(handler);
            if (result != null && !result.isEmpty()) {
                message.what = 1;
                Bundle bundle = new Bundle();
                bundle.putString("address", result);
                message.setData(bundle);
            } else {
                message.what = 0;
            }
            message.sendToTarget();
        }).start();
    }
}
