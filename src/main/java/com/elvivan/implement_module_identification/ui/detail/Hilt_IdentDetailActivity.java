/*
 * Injects dependencies into the detail activity through Hilt. The constructor registers a
 * listener, and once the activity's context is available that listener calls injectIfNeeded.
 * injectIfNeeded takes the component from a lazily built ActivityComponentManager and passes the
 * activity to its inject method. The default ViewModel factory is wrapped by Hilt's activity
 * factory.
 */
package com.elvivan.implement_module_identification.ui.detail;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import detailcomponent.ActivityInjector;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import me.charity.core.base.activity.BaseBindingActivity;

public abstract class Hilt_IdentDetailActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked lock in componentManager never lets another thread see a
   * half-built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set before inject runs, so a repeated context callback does not inject a second time.
   */
  public boolean injected = false;

  public Hilt_IdentDetailActivity() {
    super();
    setupContextListener();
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

  /**
   * Injects the activity's dependencies; runs only once.
   */
  public void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((ActivityInjector) (generatedComponent())).inject((IdentDetailActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  public final void setupContextListener() {
    // Injection is deferred to this callback rather than done in the constructor.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNeeded();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // First check skips the lock once the manager exists, and the second check inside the lock
    // stops two racing threads from each creating one.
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
