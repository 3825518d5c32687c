package com.google.analytics.tracking.android;

import android.util.Log;

/**
 * Stand-in for the Google Analytics tracker, which is not rebuilt here: it sends nothing and logs
 * each screen view and event it is handed.
 */
public class Tracker {
    private static final String TAG = "GoogleAnalytics";

    public void sendView(final String pScreenName) {
        Log.i(TAG, "screen view " + pScreenName);
    }

    public void sendEvent(final String pCategory, final String pAction, final String pLabel, final Long pValue) {
        Log.i(TAG, "event " + pCategory + "/" + pAction + "/" + pLabel + "/" + pValue);
    }
}
