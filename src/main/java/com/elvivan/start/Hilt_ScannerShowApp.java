/*
 * Base Hilt application for ScannerShowApp. The application component is built through the
 * ComponentSupplier with an ApplicationContextModule that wraps this application, and the
 * ApplicationComponentManager caches it. onCreate calls inject before BaseApplication's onCreate,
 * so the fields injected into ScannerShowApp are ready for whatever super.onCreate does.
 */
package com.elvivan.start;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import app.scanner.ScannerInjector;

import me.charity.core.app.BaseApplication;

// Builds the application component lazily and injects ScannerShowApp before onCreate
public abstract class Hilt_ScannerShowApp extends BaseApplication implements GeneratedComponentManagerHolder {
    /**
     * The supplier runs only when generatedComponent is first requested, not when the object is
     * constructed.
     */
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                    return HiltComponentFactory.newBuilder().setApplicationContextModule(new ApplicationContextModule(Hilt_ScannerShowApp.this)).build2();
                }
            });
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }
    public void inject() {
        // The flag is set before injecting, so a repeated call, even one made during injection,
        // returns without injecting a second time.
        if (!injected) {
            injected = true;
            ((ScannerInjector) generatedComponent()).inject((ScannerShowApp) UnsafeCasts.unsafeCast(this));
        }
    }
    /**
     * Stays false until the first inject call, and only that call performs member injection.
     */
    public boolean injected = false;
    @CallSuper
    @Override
    public void onCreate() {
        inject();
        super.onCreate();

    }
}
