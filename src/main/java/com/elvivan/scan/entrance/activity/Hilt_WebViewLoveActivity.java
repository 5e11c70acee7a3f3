package com.elvivan.scan.entrance.activity;

import managers.ComponentManager;
import managers.ViewModelHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.entrance.activity.WebViewLoveActivityInjector;

import components.Casts;
import components.ComponentApplication;
import components.ComponentOwner;

import me.charity.core.base.activity.BaseBindingActivity;

/**
 * Same Hilt base pattern, but over BaseBindingActivity, so there is no view or presenter type.
 */
public abstract class Hilt_WebViewLoveActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements ComponentOwner {
  /**
   * volatile so the lock-free first check in getComponentManager sees a fully built manager.
   */
  public volatile ComponentManager componentManager;

  public final Object lock = new Object();

  /**
   * This ensures injectWebViewLoveActivity runs once, however often the context listener fires.
   */
  public boolean injected = false;

  public ViewModelHolder viewModelHelper;

  public Hilt_WebViewLoveActivity() {
    // Listening from the constructor makes injection happen inside super.onCreate, ahead of
    // subclass onCreate code.
    registerContextListener();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    // The default factory is handed to Hilt's factory as its fallback.
    return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
  }

  public ComponentManager createComponentManager() {
    return new ComponentManager(this);
  }

  public final void injectIfNeeded() {
    // Only a ComponentApplication provides the holder. Otherwise viewModelHelper remains null.
    if (getApplication() instanceof ComponentApplication) {
      viewModelHelper = getComponentManager().getViewModelHolder();
      // Extras are set only when the holder is invalid, never over a valid one.
      if (viewModelHelper.isInvalid()) {
        viewModelHelper.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  // Lazily creates the component manager with double-checked locking.
  @Override
  public final ComponentManager getComponentManager() {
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
      injected = true;
      ((WebViewLoveActivityInjector) generatedComponent()).injectWebViewLoveActivity((WebViewLoveActivity) Casts.unwrap(this));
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
    return getComponentManager().generatedComponent();
  }

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // This is null if the application is not a ComponentApplication.
    if (viewModelHelper != null) {
      viewModelHelper.clear();
    }
  }
}
