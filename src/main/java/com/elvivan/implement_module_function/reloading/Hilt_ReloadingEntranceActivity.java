/*
 * Supplies dependency injection for ReloadingEntranceActivity: a listener added in the constructor
 * calls injectInternal once a context is available, and injectInternal casts the component from a
 * lazily built ActivityComponentManager to ReloadingEntranceInjector and injects the activity a
 * single time. getDefaultViewModelProviderFactory wraps the superclass factory through
 * DefaultViewModelFactories.
 */
package com.elvivan.implement_module_function.reloading;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import injection.entrance.ReloadingEntranceInjector;

import me.charity.core.base.activity.BaseBindingActivity;

public abstract class Hilt_ReloadingEntranceActivity<VB extends ViewBinding> extends
        BaseBindingActivity<VB>
        implements GeneratedComponentManagerHolder {
    /**
     * Volatile so a manager assigned inside the lock in componentManager is seen fully constructed
     * by threads that skip the lock.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set before injecting so a second context-available callback returns without injecting again.
     */
    public boolean injected = false;

    public Hilt_ReloadingEntranceActivity() {
        super();
        // Adding the listener here makes injection run when the activity's context first becomes
        // available.
        addContextListener();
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void injectInternal() {
        if (!injected) {
            injected = true;
            ((ReloadingEntranceInjector) generatedComponent())
                    .inject((ReloadingEntranceActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    public final void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectInternal();
            }
        });
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Checked once without the lock for speed and again under componentLock so only one
        // manager is ever created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
