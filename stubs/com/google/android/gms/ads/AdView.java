/*
 * Stand-in for the Google Mobile Ads banner view (com.google.android.gms.ads.AdView). The real one
 * needs Google Play services and an ad server; this one is a plain empty view that lets
 * activity_game inflate and GameActivity call loadAd. It shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing here, while the real AdView requests and displays an ad.
     */
    public void loadAd(AdRequest request) {
    }
}
