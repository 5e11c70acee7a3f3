/*
 * Adds Dagger Hilt injection to a view-binding activity base. The constructor registers a
 * context-available listener. When that listener fires, injectOnce gets the activity component
 * through componentManager and generatedComponent and injects the concrete CallShowManageActivity.
 * The component manager is built lazily, at most once per instance, under componentLock. The
 * default ViewModel factory is wrapped so that Hilt can supply ViewModels.
 */
package com.elvivan.implement_module_function.pack_mine.activity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.aspect.advice.CallShowManageActivityInjector;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import me.charity.core.base.activity.BaseBindingActivity;

public abstract class Hilt_CallShowManageActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so a manager published by one thread is seen fully built by threads that read it
     * outside the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Injects the activity's dependencies only on the first call.
    public void injectOnce() {
        if (!injected) {
            // The flag is set before injecting, so a re-entrant call does no second injection; if
            // inject throws, later calls do not retry.
            injected = true;
            ((CallShowManageActivityInjector) generatedComponent()).inject(
                    (CallShowManageActivity)
                        UnsafeCasts.unsafeCast(this));
        }
    }

    public final void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }

    public Hilt_CallShowManageActivity() {
        super();
        registerContextListener();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Suppose two threads both saw null: the second check keeps the later one from
                // building another manager, and once the field is set, calls skip the lock.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
