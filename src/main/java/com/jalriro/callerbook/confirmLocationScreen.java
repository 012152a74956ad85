/*
 * Explains why the app needs the location and, on the enable button, asks for fine and coarse
 * location together. The screen closes on the close button, or once the system dialog answers,
 * whether or not access was granted.
 */
package com.jalriro.callerbook;

import android.Manifest;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Says why the app wants the location, asks for fine and coarse location, and closes.
 */
public class confirmLocationScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_location_screen);

        findViewById(R.id.close_locationScreen).setOnClickListener(v -> finish());
        findViewById(R.id.dv_enableLocation).setOnClickListener(v -> requestPermissions(
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 2));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Closes on any answer, granted or denied, and without checking request code 2.
        finish();
    }
}
