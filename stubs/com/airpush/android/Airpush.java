package com.airpush.android;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Airpush ad network behind the game activity's own ads, which is not rebuilt
 * here: it sends nothing and logs each interstitial it is asked to show.
 */
public class Airpush {
    public static void showInterstitial(final Activity pActivity, final String pPlacement) {
        Log.i("Airpush", "showInterstitial " + pPlacement + " in " + pActivity.getPackageName());
    }
}
