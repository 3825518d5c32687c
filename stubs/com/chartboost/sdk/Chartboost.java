package com.chartboost.sdk;

import android.util.Log;

/**
 * Stand-in for the Chartboost ad service, which is not rebuilt here: it sends nothing and logs
 * what it is asked. No interstitial is ever cached, so hasInterstitial always answers false.
 */
public class Chartboost {
    private static final String TAG = "Chartboost";

    public static boolean hasInterstitial(final String pLocation) {
        Log.i(TAG, "hasInterstitial " + pLocation + ": none cached");
        return false;
    }

    public static void showInterstitial(final String pLocation) {
        Log.i(TAG, "showInterstitial " + pLocation);
    }
}
