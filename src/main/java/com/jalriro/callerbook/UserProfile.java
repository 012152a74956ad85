/*
 * Shows one contact's profile from a search_result_item passed in the intent extra "Contact".
 * onCreate reads that object, binds the view fields through find_view_by_id, fills the name,
 * phone, email, address, Facebook, Twitter, flag, avatar and gender views, and wires the call, map
 * and back actions before calling topBarAction. Avatar clicks open ImageViewerActivity, and calls
 * go through MainActivity.cur_instance. getResourceId turns the country code into a drawable id
 * for the flag.
 */
package com.jalriro.callerbook;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.jalriro.callerbook.models.search_result_item;
import com.jalriro.callerbook.ui_extensions.CircularImageView;

public class UserProfile extends AppCompatActivity {

    TextView user_name,user_phone_number,txt_gender;
    RelativeLayout back_button,dv_call,dv_view_location;
    EditText email_txt,nearbytext,fb_txt,twitter_txt,google_txt;
    ImageView iv_gender,iv_gender_female,iv_gender_male,iv_flag;
    CircularImageView user_profile;
    search_result_item user;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);

        // The profile shows EditText fields, and this keeps the soft keyboard hidden when the
        // screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The launching intent must carry the contact under "Contact"; every later line
        // dereferences user.
        user = (search_result_item) getIntent().getSerializableExtra("Contact");

        // Must run before the setText calls below, since the view fields stay null until it binds
        // them.
        find_view_by_id();

        user_name.setText(user.itm_name);
        user_phone_number.setText(user.itm_phone);
        email_txt.setText(user.itm_email);
        nearbytext.setText(user.itm_address);

        // Facebook field may hold "id~name"; prefer the name part when present
        String[] separated = user.itm_facebook.split("~");
        // For "12~xyz" the split yields two parts and "xyz" is shown; for "12" only "12" is shown.
        // String.split drops trailing empty parts, so "12~" also yields one part.
        String fb_name = separated[0];
        if (separated.length > 1){
            fb_name = separated[1];
            if (separated[1].equals("")){
                fb_name = separated[0];
            }
        }

        fb_txt.setText(fb_name);
        // The flag drawable is named after the lowercased country code. An unknown name makes
        // getIdentifier return 0, and setImageResource(0) leaves the flag blank.
        int res_id = getResourceId(user.itm_country.toLowerCase(), "drawable", getPackageName());
        iv_flag.setImageResource(res_id);
        twitter_txt.setText(user.itm_twitter);

        // A failed load falls back to the profile drawable; the bitmap is center-cropped into the
        // circular view.
        RequestOptions requestOptions = new RequestOptions()
                .error(R.drawable.profile)
                .centerCrop()
                .priority(Priority.HIGH);
        Glide.with(this)
                        .asBitmap()
                        .load(user.itm_avatar)
                        .apply(requestOptions)
                        .into(user_profile);

        user_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the avatar URL together with the tapped view to
                // ImageViewerActivity.start.
                ImageViewerActivity.start(UserProfile.this,user.itm_avatar,user_profile);
            }
        });

        String gender_txt = "Gender not specified";
        if (user.itm_gender.equals("M")){gender_txt = "Male";}
        else if (user.itm_gender.equals("F")){gender_txt = "Female";}

        // Exactly one of the three gender icons ends up VISIBLE; INVISIBLE still keeps the hidden
        // icons' layout space.
        if (user.itm_gender.equals("M")){
            iv_gender.setVisibility(View.INVISIBLE);
            iv_gender_female.setVisibility(View.INVISIBLE);
            iv_gender_male.setVisibility(View.VISIBLE);
            txt_gender.setText(gender_txt);
        }else  if (user.itm_gender.equals("F")){
            iv_gender.setVisibility(View.INVISIBLE);
            iv_gender_female.setVisibility(View.VISIBLE);
            iv_gender_male.setVisibility(View.INVISIBLE);
            txt_gender.setText(gender_txt);
        }else {
            iv_gender.setVisibility(View.VISIBLE);
            iv_gender_female.setVisibility(View.INVISIBLE);
            iv_gender_male.setVisibility(View.INVISIBLE);
        }

        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        dv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dialling is delegated to the MainActivity instance held in the static
                // cur_instance field, so that instance must exist when this is tapped.
                MainActivity.cur_instance.call_action(user.itm_phone);
            }
        });

        dv_view_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The address is encoded and appended after "q=loc:", and opened by whichever app
                // handles ACTION_VIEW for that URI.
                String strUri = String.format("https://maps.google.com/maps?q=loc:%s", Uri.encode(user.itm_address));
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(strUri)));
            }
        });

        // Also sets a listener on back_button, which replaces the one set above; both just call
        // finish.
        topBarAction();
    }

    public void topBarAction(){
        TextView topBarTitle = findViewById(R.id.topBarTitle);
        topBarTitle.setText(R.string.user_profile);
        ImageView topBarAvatar = findViewById(R.id.topBarAvatar);
        topBarAvatar.setImageResource(R.drawable.profile_white);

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
                Intent i = new Intent(UserProfile.this, CoinsActivity.class);
                startActivity(i);
            }
        });

        TextView txtview = findViewById(R.id.txt_balance_main);
        // Unlike LiveLocation, this passes the application context as the second argument.
        MainActivity.fill_my_coins_balance(this,getApplicationContext(),txtview);
    }

    /**
     * Binds every view field this activity uses, so it must run after setContentView and before
     * any field is read.
     */
    public void find_view_by_id(){
        iv_gender           = findViewById(R.id.iv_gender);
        iv_gender_female    = findViewById(R.id.iv_gender_female);
        iv_gender_male      = findViewById(R.id.iv_gender_male);
        user_name           = findViewById(R.id.user_name);
        user_phone_number   = findViewById(R.id.user_phone_number);
        back_button         = findViewById(R.id.back_button);
        email_txt           = findViewById(R.id.email_txt);
        nearbytext          = findViewById(R.id.nearbytext);
        fb_txt              = findViewById(R.id.fb_txt);
        twitter_txt         = findViewById(R.id.twitter_txt);
        google_txt          = findViewById(R.id.google_txt);
        txt_gender          = findViewById(R.id.txt_gender);
        user_profile        = findViewById(R.id.user_profile);
        iv_flag             = findViewById(R.id.iv_flag);
        dv_call             = findViewById(R.id.dv_call);
        dv_view_location    = findViewById(R.id.dv_view_location);
    }

    /**
     * Returns the resource id for the given name and type. Resources.getIdentifier returns 0 when
     * no such resource exists, and -1 is returned only when the lookup throws.
     */
    public int getResourceId(String resourceName, String resourceType, String packageName) {
        try {
            return getResources().getIdentifier(resourceName, resourceType, packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }
}
