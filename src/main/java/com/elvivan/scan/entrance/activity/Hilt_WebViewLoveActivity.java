/*
 * Hilt base for WebViewLoveActivity, built on BaseBindingActivity rather than the MVP base.
 * Construction registers a context listener, and when AndroidX reports the context during
 * ComponentActivity.onCreate, the listener injects the subclass through
 * WebViewLoveActivityInjector. onCreate then fetches the SavedStateHandleHolder from the same
 * lazily built manager, and onDestroy clears it.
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

import app.entrance.activity.WebViewLoveActivityInjector;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import me.charity.core.base.activity.BaseBindingActivity;

public abstract class Hilt_WebViewLoveActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the first, unlocked check in componentManager() reads a fully initialised
   * manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object lock = new Object();

  /**
   * Makes injectActivity inject once per instance.
   */
  public boolean injected = false;

  public SavedStateHandleHolder viewModelHelper;

  public Hilt_WebViewLoveActivity() {
    registerContextListener();
  }

  /**
   * Routes ViewModel creation through Hilt's activity factory, with the default factory as
   * fallback.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
  }

  /**
   * componentManager() calls this while holding the lock and only when no manager has been
   * created.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final void injectIfNeeded() {
    // Only a GeneratedComponentManager provides the holder. Otherwise viewModelHelper remains null.
    if (getApplication() instanceof GeneratedComponentManager) {
      viewModelHelper = componentManager().getSavedStateHandleHolder();
      // When the holder is invalid, it is given the activity's default ViewModel creation extras.
      if (viewModelHelper.isInvalid()) {
        viewModelHelper.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  // Lazily creates the component manager with double-checked locking.
  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void injectActivity() {
    if (!injected) {
      // Setting the flag first means a repeated call returns without injecting again.
      injected = true;
      ((WebViewLoveActivityInjector) generatedComponent()).inject((WebViewLoveActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  // Injection runs as soon as the activity's context becomes available.
  public final void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    // First use here creates the component manager if needed.
    return componentManager().generatedComponent();
  }

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Injection runs inside this superclass call, so the holder is fetched only after members are
    // injected.
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // This is null if the application is not a GeneratedComponentManager.
    if (viewModelHelper != null) {
      // Frees the holder captured during onCreate.
      viewModelHelper.clear();
    }
  }
}
