// Stand-in for the Google Mobile Ads SDK's AdView (the ad service is not rebuilt here): a plain grey
// placeholder box of the requested size that reports onAdLoaded once loadAd is called.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class AdView extends TextView {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.DKGRAY);
        setText("Ad");
        setGravity(android.view.Gravity.CENTER);
    }

    public void setAdUnitId(String adUnitId) {
        // the stand-in serves no ads, so the unit is not needed
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void setAdSize(AdSize adSize) {
        setMinHeight((int) (adSize.getHeight() * getResources().getDisplayMetrics().density));
    }

    public void loadAd(AdRequest request) {
        post(() -> {
            if (listener != null) listener.onAdLoaded();
        });
    }
}
