package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads listener: onAdClosed() is heard when a shown ad closes.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
