/*
 * Shows the coin balance screen. It sets up the shared top bar with the coins title and icon, and
 * back closes the screen.
 */
package com.jalriro.callerbook;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The user's coin balance, as the backend holds it.
 */
public class CoinsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coins);

        ((TextView) findViewById(R.id.topBarTitle)).setText(R.string.coins);
        ((ImageView) findViewById(R.id.topBarAvatar)).setImageResource(R.drawable.coins_white);
        findViewById(R.id.back_button).setOnClickListener(v -> finish());
        // The balance is not read here: MainActivity.fill_my_coins_balance fills txt_coins, as it
        // fills the top-bar balance on the other screens.
        MainActivity.fill_my_coins_balance(this, getApplicationContext(), findViewById(R.id.txt_coins));
    }
}
