/*
 * Launches the main screen against the local backend and waits for a nonzero balance. It then lays
 * the window out at 1080 by 1920 pixels, prints every visible text, and draws the same view tree
 * into a PNG. Native graphics mode is what makes the drawing produce real pixels.
 */
package com.jalriro.callerbook;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as its host would: the backend stand-in on 127.0.0.1, the app pointed at it, and the
 * launcher activity under Robolectric. Prints what the first screen shows and writes target/main-screen.png.
 * Run by the README's start command; not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp extends BackendTestBase {

    @Test
    public void launch() throws Exception {
        System.out.println("backend stand-in at " + server.url());
        MainActivity main = startMain();
        TextView balance = main.findViewById(R.id.txt_balance_main);
        // The balance reads 0 until the backend reply arrives, so the screen is only captured
        // after that.
        waitFor(() -> !balance.getText().toString().equals("0"));

        View root = main.getWindow().getDecorView();
        // Exact measure specs fix the window at 1080 by 1920 before layout, so the printout and
        // the bitmap share one size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        System.out.println("First screen shows:");
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture of it: " + png.getAbsolutePath());
    }

    /**
     * Walks the view tree depth first and skips any non-visible view together with its children. A
     * text view prints its text, or its hint in brackets when the text is empty, and prints
     * nothing when both are empty.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString() : text.getHint() == null ? "" : "[" + text.getHint() + "]";
            if (!shown.isEmpty()) System.out.println("  " + shown);
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }
}
