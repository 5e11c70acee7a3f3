/*
 * Hilt base for the guide activity that wires GuideActivity into dependency injection. Its
 * constructor registers a context listener that calls injectActivity, which casts the generated
 * component to GuideActivityInjector and injects this instance. AndroidX fires that listener
 * within ComponentActivity.onCreate, so injection happens before onCreate here fetches the
 * SavedStateHandleHolder. All component access passes through the lazily created, lock-guarded
 * manager, and the holder is cleared in onDestroy.
 */
package com.elvivan.scan.entrance.activity;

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

import app.entrance.activity.GuideActivityInjector;

import mvp.BasePresenter;
import mvp.MvpView;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import me.charity.core.base.activity.BaseMvpActivity;

public abstract class Hilt_GuideActivity<VB extends ViewBinding, V extends MvpView, P extends BasePresenter<V>> extends BaseMvpActivity<VB, V, P> implements GeneratedComponentManagerHolder {
    /**
     * Volatile is required for the double-checked locking in componentManager() to publish a
     * completely constructed manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Checked and set by injectActivity so a second call is a no-op.
     */
    public boolean injected = false;
    public SavedStateHandleHolder viewModelHelper;

    public Hilt_GuideActivity() {
        this.registerContextListener();
    }

    /**
     * Hands ViewModel creation to Hilt's activity factory, which falls back to the superclass
     * factory for ViewModels it does not provide.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this, factory);
    }

    /**
     * Invoked by componentManager() inside the synchronized block, and only while no manager
     * exists yet.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    private void injectIfNeeded() {
        // Without a GeneratedComponentManager nothing is fetched, viewModelHelper stays null and
        // onDestroy does nothing.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder viewModelHelper = this.componentManager().getSavedStateHandleHolder();
            this.viewModelHelper = viewModelHelper;
            // Only an invalid holder receives the activity's default creation extras; a valid one
            // is kept as is.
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
        if (!this.injected) {
            // Marking injected before calling inject prevents a nested or repeated call from
            // injecting twice.
            this.injected = true;
            ((GuideActivityInjector)this.generatedComponent()).inject((GuideActivity)UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Triggers lazy creation of the manager if nothing has asked for it yet.
        return this.componentManager().generatedComponent();
    }

    // Injection runs as soon as the activity's context becomes available.
    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_GuideActivity.this.injectActivity();
            }
        });
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle bundle) {
        // The superclass call must come first, because the context listener that injects fires
        // during it.
        super.onCreate(bundle);
        this.injectIfNeeded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stays null when injectIfNeeded skipped the fetch because the application is not a
        // GeneratedComponentManager, and then nothing is cleared.
        SavedStateHandleHolder viewModelHelper = this.viewModelHelper;
        if (viewModelHelper != null) {
            viewModelHelper.clear();
        }
    }
}
