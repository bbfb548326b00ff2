package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads interstitial: ads are not rebuilt here, so no ad is ever
 * loaded and a() (an ad is ready) always answers false. b() (show) tells the listener the ad
 * closed.
 */
public class InterstitialAd {
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
    }

    public boolean a() {
        return false;
    }

    public void b() {
        if (adListener != null) {
            adListener.a();
        }
    }
}
