/*
 * Application subclass whose onCreate initialises SharedPrefManager with the application context
 * before any activity starts.
 */
package com.quararel.coffeemaker;

import android.app.Application;

import com.quararel.coffeemaker.utility.SharedPrefManager;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Initialize SharedPrefManager
        SharedPrefManager.init(getApplicationContext());
    }
}
