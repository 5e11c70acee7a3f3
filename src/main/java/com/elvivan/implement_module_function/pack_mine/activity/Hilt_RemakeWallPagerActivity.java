/*
 * Adds Dagger Hilt injection to an MVP activity base, passing the VB, V and P type parameters to
 * BaseMvpActivity. The constructor registers a private context-available listener, and that
 * listener calls injectOnce. injectOnce makes the lazily created activity component inject the
 * concrete RemakeWallPagerActivity. componentManager builds its manager at most once, using
 * double-checked locking on componentLock. The ViewModel factory is wrapped so that Hilt can
 * provide ViewModels.
 */
package com.elvivan.implement_module_function.pack_mine.activity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.aspect.advice.RemakeWallPagerInjector;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import mvp.BasePresenter;
import mvp.MvpView;

import me.charity.core.base.activity.BaseMvpActivity;

public abstract class Hilt_RemakeWallPagerActivity<VB extends ViewBinding, V extends MvpView, P extends BasePresenter<V>> extends BaseMvpActivity<VB, V, P> implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so the first, unlocked check in componentManager sees the manager only once it is
     * completely built.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }

    public Hilt_RemakeWallPagerActivity() {
        super();
        registerContextListener();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory stays the delegate, and Hilt's wrapper uses it for ViewModels it does
        // not handle.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Suppose two threads both saw null: under the lock, only the first creates a
                // manager, and the second returns the same one.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    // Injects the activity's dependencies only on the first call.
    public void injectOnce() {
        if (!injected) {
            // Setting the flag before inject keeps a re-entrant or repeated callback from
            // injecting twice.
            injected = true;
            ((RemakeWallPagerInjector) generatedComponent()).inject(
                    (RemakeWallPagerActivity)
                        UnsafeCasts.unsafeCast(this));
        }
    }
}
