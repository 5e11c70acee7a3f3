/*
 * Wires dependency injection into a CountDemoImageActivity built on a view-binding base activity.
 * The constructor registers a context listener, and when the context arrives the listener calls
 * injectIfNeeded. That call lazily builds the activity component through componentManager and
 * passes this instance to the component's inject method. The same component manager also backs the
 * ViewModel factory override.
 */
package com.elvivan.scan.toolbox.activity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.toolbox.injection.CountDemoImageInjector;

import me.charity.core.base.activity.BaseBindingActivity;

public abstract class Hilt_CountDemoImageActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManagerHolder {
    /**
     * Assigned at most once, by componentManager; volatile so a thread that reads it as non-null
     * also sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_CountDemoImageActivity() {
        registerContextListener();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the unlocked test skips the lock once the field is set, and the
        // locked test stops two racing threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }
    /**
     * The flag is set before inject, so a repeated context callback does nothing; the component
     * must implement CountDemoImageInjector or the cast throws ClassCastException.
     */
    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            CountDemoImageInjector injector = (CountDemoImageInjector) generatedComponent();
            injector.inject((CountDemoImageActivity) UnsafeCasts.unsafeCast(this));
        }
    }
    public final void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectIfNeeded();
            }
        });
    }
}
