/*
 * Base class for DocumentSingleDetailActivity that connects the activity to Hilt injection. The
 * constructor registers a listener that injects once when the context becomes available, and the
 * component manager behind that injection is created lazily under a lock. The default view model
 * factory is wrapped so Hilt can supply view models.
 */
package com.elvivan.implement_module_function.pack_document.activity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.aspect.document.DocumentSingleDetailInjector;

import me.charity.core.base.activity.BaseBindingActivity;

public abstract class Hilt_DocumentSingleDetailActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked creation in componentManager publishes the manager safely
   * across threads.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Guards inject so a second call does nothing.
   */
  public boolean injected = false;

  public Hilt_DocumentSingleDetailActivity(){
    super();
    // Registers the listener in the constructor so injection happens before the subclass's
    // onCreate body runs.
    _initHiltInternalSetup();
  }

  public final void _initHiltInternalSetup() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      // The second null check inside the lock stops two threads from each creating a manager.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the default one, which stays the fallback.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((DocumentSingleDetailInjector) generatedComponent()).inject((DocumentSingleDetailActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
