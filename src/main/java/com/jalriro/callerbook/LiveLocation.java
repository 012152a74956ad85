/*
 * Sets up a live-location screen with a shared top bar and four distance filter buttons (all, 5
 * km, 20 km, 50 km). onCreate inflates the layout and then calls topBarAction, which sets the
 * title and icon and wires the back button, the coins button and the balance text. buttonClick
 * receives a filter button and highlights it while resetting the other three, reusing the
 * btn_filter field as a scratch reference.
 */
package com.jalriro.callerbook;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalriro.callerbook.models.User;

import java.util.List;

public class LiveLocation extends AppCompatActivity {

    TextView btn_filter;
    ListView listView;
    List<User> lst;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_location);

        // Must follow setContentView, because topBarAction looks up views that exist only once the
        // layout is inflated.
        topBarAction();

    }

    /**
     * Fills the title and icon, closes the screen on back, opens CoinsActivity on the coins
     * button, and has MainActivity fill the balance text.
     */
    public void topBarAction(){
        TextView topBarTitle = findViewById(R.id.topBarTitle);
        topBarTitle.setText(R.string.liveLocation);

        ImageView topBarAvatar = findViewById(R.id.topBarAvatar);
        topBarAvatar.setImageResource(R.drawable.nearbywhite);

        RelativeLayout action_home = findViewById(R.id.back_button);
        action_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        RelativeLayout btn_coins = findViewById(R.id.btn_coins);
        btn_coins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(LiveLocation.this, CoinsActivity.class);
                startActivity(i);
            }
        });

        TextView txtview = findViewById(R.id.txt_balance_main);
        // This activity is passed for both of the first two arguments.
        MainActivity.fill_my_coins_balance(this,this,txtview);

    }

    /**
     * Resets every filter button except the one clicked, then highlights that one. For btn_20km,
     * the loop clears btn_all, btn_5km and btn_50km, and the btn_20km branch applies the rounded
     * background and white text; an id outside the four leaves all of them cleared.
     */
    public void buttonClick(View view){
        int[] btnIds = {R.id.btn_all, R.id.btn_5km, R.id.btn_20km, R.id.btn_50km};

        for (int btnId : btnIds){
            if(view.getId() != btnId){
                btn_filter = findViewById(btnId);
                // A resource id of 0 removes the background drawable.
                btn_filter.setBackgroundResource(0);
                btn_filter.setTextColor(Color.parseColor("#c9c9c9"));
            }
        }

        // The four ids are distinct, so at most one of these branches runs.
        if(view.getId() == R.id.btn_all) {
            btn_filter = findViewById(R.id.btn_all);
            btn_filter.setBackgroundResource(R.drawable.rounded_history_filter_button);
            btn_filter.setTextColor(Color.parseColor("#ffffff"));
        }

        if(view.getId() == R.id.btn_5km) {
            btn_filter = findViewById(R.id.btn_5km);
            btn_filter.setBackgroundResource(R.drawable.rounded_history_filter_button);
            btn_filter.setTextColor(Color.parseColor("#ffffff"));
        }

        if(view.getId() == R.id.btn_20km) {
            btn_filter = findViewById(R.id.btn_20km);
            btn_filter.setBackgroundResource(R.drawable.rounded_history_filter_button);
            btn_filter.setTextColor(Color.parseColor("#ffffff"));
        }

        if(view.getId() == R.id.btn_50km) {
            btn_filter = findViewById(R.id.btn_50km);
            btn_filter.setBackgroundResource(R.drawable.rounded_history_filter_button);
            btn_filter.setTextColor(Color.parseColor("#ffffff"));
        }

    }
}
