package com.elvivan.start;

import app.init.SdkInitializer;

import dagger.hilt.android.HiltAndroidApp;

/**
 * The application the manifest names. Hilt_ScannerShowApp builds the component and injects it;
 * BaseApplication sets up the core (toast, utils, router, key-value store, HTTP client). Here
 * only what needs no privacy consent: the tracker and the hot-splash watch. Everything that
 * reads device identifiers starts after consent, from SplashNewActivity (SdkInitializer.initAll).
 */
@HiltAndroidApp
public class ScannerShowApp extends Hilt_ScannerShowApp {
    @Override
    public void onCreate() {
        super.onCreate();
        SdkInitializer.initTracker(this);
        SdkInitializer.registerHotSplash();
    }
}
