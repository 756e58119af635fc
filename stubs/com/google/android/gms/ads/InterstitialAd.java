// Stand-in for the ad service's SDK: an interstitial that is loaded at once and shown once per
// load. Nothing goes to a network.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Loads at once and synchronously, unlike the SDK, where loading is asynchronous and reported
     * to a listener.
     */
    public void loadAd(AdRequest adRequest) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Uses the load up: the next show needs another load. */
    public void show() {
        loaded = false;
    }
}
