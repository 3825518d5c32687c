package com.quararel.coffeemaker.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the app's preferences, opened once by MyApplication before any activity starts.
 */
public class SharedPrefManager {
    private static SharedPreferences sPreferences;

    public static void init(Context pContext) {
        sPreferences = pContext.getSharedPreferences(pContext.getPackageName(), Context.MODE_PRIVATE);
    }
}
