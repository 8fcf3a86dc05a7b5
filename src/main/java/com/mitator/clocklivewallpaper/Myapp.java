/*
 * Forces the app-wide AppCompat theme to always use day mode, ignoring the system night setting.
 */
package com.mitator.clocklivewallpaper;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

public class Myapp extends Application {
    public void onCreate() {
        super.onCreate();

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }
}
