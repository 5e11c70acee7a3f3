/*
 * Base activity that wires dependency injection into DocumentChangeActivity. The constructor
 * registers a context-available listener that calls inject. inject takes the component from a
 * lazily built ActivityComponentManager and injects this instance once. The default ViewModel
 * factory is also wrapped with Hilt's activity factory so that ViewModels can receive injected
 * dependencies.
 */
package com.elvivan.implement_module_function.document_change;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import activityinjector.DocumentChangeActivityInjector;

import me.charity.core.base.activity.BaseBindingActivity;

public abstract class Hilt_DocumentChangeActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManagerHolder {
    public final Object componentLock;
    public volatile ActivityComponentManager componentManager;
    public boolean injected;

    public Hilt_DocumentChangeActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Registering in the constructor makes injection run as soon as the activity's context
        // exists, before subclass code reads any injected field.
        initInjection();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the fast path skip the lock. The second
        // null check inside the lock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        // The flag turns repeated context-available callbacks into no-ops, so members are injected
        // at most once per instance.
        if (!this.injected) {
            this.injected = true;
            ((DocumentChangeActivityInjector) generatedComponent()).inject((DocumentChangeActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    public final void initInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_DocumentChangeActivity.this.inject();
            }
        });
    }
}
