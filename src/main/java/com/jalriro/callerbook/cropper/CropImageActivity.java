/*
 * Decodes the picture at the Uri given by CropImage and shows it. The crop button cuts the largest
 * centred square, writes it as PNG to cropped.png in the cache folder and returns that file's Uri.
 * Any failure, in loading or cropping, ends the screen through fail with code 204 and the
 * exception.
 */
package com.jalriro.callerbook.cropper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalriro.callerbook.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Shows the picture to crop; the crop action cuts the largest centred square, saves it as PNG in
 * the cache folder and returns its Uri.
 */
public class CropImageActivity extends AppCompatActivity {

    Bitmap source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop_image_activity);

        Uri uri = getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE);
        // The stream is closed by try-with-resources. decodeStream returns null for data it cannot
        // decode; the null bitmap then makes crop throw, and fail reports it.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            source = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            fail(e);
            return;
        }
        ((ImageView) findViewById(R.id.cropImageView)).setImageBitmap(source);
        findViewById(R.id.crop_image_menu_crop).setOnClickListener(v -> crop());
    }

    void crop() {
        try {
            // For a 400x300 picture, side is 300 and the cut starts at x (400-300)/2 = 50, y 0;
            // integer division drops an odd leftover pixel.
            int side = Math.min(source.getWidth(), source.getHeight());
            Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2,
                    (source.getHeight() - side) / 2, side, side);
            // Every crop writes the same file name, so a later crop replaces the earlier result.
            File file = new File(getCacheDir(), "cropped.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                square.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            setResult(RESULT_OK, new Intent().putExtra(CropImage.EXTRA_RESULT, Uri.fromFile(file)));
            finish();
        } catch (Exception e) {
            fail(e);
        }
    }

    void fail(Exception e) {
        setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, new Intent().putExtra(CropImage.EXTRA_ERROR, e));
        finish();
    }
}
