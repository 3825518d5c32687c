package com.ironsource.mobilcore;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the MobileCore ad service, which is not rebuilt here: it sends nothing and logs
 * what it is asked. A stickee that was shown counts as showing from then on.
 */
public class MobileCore {
    private static final String TAG = "MobileCore";
    private static boolean sStickeeShowing = false;

    public enum AD_UNITS { STICKEEZ }

    public enum AD_UNIT_TRIGGER { DEFAULT }

    public enum EStickeezPosition { MIDDLE_LEFT }

    public static boolean isStickeeShowing() {
        return sStickeeShowing;
    }

    public static void loadAdUnit(final AD_UNITS pAdUnit, final AD_UNIT_TRIGGER pTrigger) {
        Log.i(TAG, "loadAdUnit " + pAdUnit + " " + pTrigger);
    }

    public static void showStickee(final Activity pActivity, final AD_UNIT_TRIGGER pTrigger) {
        Log.i(TAG, "showStickee " + pTrigger);
        sStickeeShowing = true;
    }

    public static void setStickeezPosition(final EStickeezPosition pPosition) {
        Log.i(TAG, "setStickeezPosition " + pPosition);
    }
}
