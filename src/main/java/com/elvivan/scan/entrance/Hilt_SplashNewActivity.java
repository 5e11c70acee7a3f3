/*
 * Hilt base for the splash activity. It lazily builds an ActivityComponentManager, injects the
 * SplashNewActivity subclass through SplashActivityComponent, and ties a SavedStateHandleHolder to
 * the activity lifecycle. The constructor registers a context listener, so injection happens when
 * AndroidX dispatches context availability inside ComponentActivity.onCreate. That is before this
 * onCreate calls injectIfNeeded. The component, the holder and injection are all reached through
 * componentManager(), and onDestroy clears the holder that onCreate captured.
 */
package com.elvivan.scan.entrance;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.splash.inject.SplashActivityComponent;

import mvp.BasePresenter;
import mvp.MvpView;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import me.charity.core.base.activity.BaseMvpActivity;

public abstract class Hilt_SplashNewActivity<VB extends ViewBinding, V extends MvpView, P extends BasePresenter<V>> extends BaseMvpActivity<VB, V, P> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked null check in componentManager() sees a fully built manager
     * when another thread published it.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Lets injectActivity inject members once per instance, even if it is called again.
     */
    public boolean injected = false;
    public SavedStateHandleHolder viewModelHelper;

    public Hilt_SplashNewActivity() {
        this.registerContextListener();
    }

    /**
     * Wraps the default factory so ViewModels known to the activity component are built through
     * Hilt, and the wrapped factory handles the rest.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this, factory);
    }

    /**
     * componentManager() calls this under the lock, and only while the field is still null.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    private void injectIfNeeded() {
        // Only a GeneratedComponentManager supplies a component. Otherwise viewModelHelper stays null
        // and onDestroy skips clear.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder viewModelHelper = this.componentManager().getSavedStateHandleHolder();
            this.viewModelHelper = viewModelHelper;
            // An invalid holder is handed the activity's default ViewModel creation extras before
            // use.
            if (viewModelHelper.isInvalid()) {
                viewModelHelper.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final ActivityComponentManager componentManager() {
        Object object;
        if (this.componentManager == null) {
            object = this.lock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public void injectActivity() {
        // The flag is set before inject runs, so a repeated or re-entrant call returns without
        // injecting a second time.
        if (!this.injected) {
            this.injected = true;
            ((SplashActivityComponent)this.generatedComponent()).inject((SplashNewActivity)UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Goes through componentManager(), so the first request for the component also creates the
        // manager.
        return this.componentManager().generatedComponent();
    }

    // Injection runs as soon as the activity's context becomes available.
    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_SplashNewActivity.this.injectActivity();
            }
        });
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle bundle) {
        // super.onCreate runs first; the context listener, and with it injection, fires inside
        // that call, before the holder is fetched below.
        super.onCreate(bundle);
        this.injectIfNeeded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This is null when the application is not a GeneratedComponentManager.
        SavedStateHandleHolder viewModelHelper = this.viewModelHelper;
        if (viewModelHelper != null) {
            // Releases the holder captured in injectIfNeeded.
            viewModelHelper.clear();
        }
    }
}
