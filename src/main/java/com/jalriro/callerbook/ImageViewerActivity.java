/*
 * Full-screen image viewer opened through start. start passes the image address as an extra and
 * links the caller's view to this screen's image with a shared-element transition. onCreate loads
 * the user's own stored profile picture when the extra is the word local, and the given URL
 * otherwise. Both paths use the same crop, corner rounding and fallback image.
 */
package com.jalriro.callerbook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalriro.callerbook.helpers.helper_functions;

public class ImageViewerActivity  extends AppCompatActivity {
    private static final String EXTRA_IMAGE_URL = "EXTRA_IMAGE_URL";
    private static final String TRANSITION_NAME_PHOTO = "TRANSITION_NAME_PHOTO";

    public static void start(Activity activity, String imageUrl, ImageView ivPhoto) {

        Intent intent = new Intent(activity, ImageViewerActivity.class);
        intent.putExtra(EXTRA_IMAGE_URL, imageUrl);

        // The caller's view is paired with TRANSITION_NAME_PHOTO, and the transition only animates
        // if a view in this activity's layout carries that transition name.
        ActivityOptionsCompat options =
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                        Pair.create(ivPhoto, TRANSITION_NAME_PHOTO));

        ActivityCompat.startActivity(activity, intent, options.toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Window features must be requested before setContentView, so this step must stay ahead of
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_image_viewer);

        String photoUrl = getIntent().getStringExtra(EXTRA_IMAGE_URL);

        ImageView ivPhoto = findViewById(R.id.snappy_image_viewer);

        // start always supplies this extra; any other way of opening the activity has to supply it
        // too, because equalsIgnoreCase is called on it.
        if (photoUrl.equalsIgnoreCase("local"))
        {
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.ic_profile)
                    .transforms(new CenterCrop(), new RoundedCorners(50))
                    .priority(Priority.HIGH);

            // For local, the picture comes as a byte array from helper_functions rather than from
            // a URL. Both branches apply a center crop, then rounded corners of radius 50, and
            // show ic_profile if loading fails.
            Glide.with(this).asBitmap().load(helper_functions.get_my_profile_pic_array_byte(this)).apply(options).into(ivPhoto);
        }
        else
        {

            RequestOptions options = new RequestOptions()
                    .error(R.drawable.ic_profile)
                    .transforms(new CenterCrop(), new RoundedCorners(50)).priority(Priority.HIGH);

            Glide
                     .with(this)
                     .asBitmap()
                     .load(photoUrl)
                     .apply(options)
                    .into(ivPhoto);
        }


    }


}
