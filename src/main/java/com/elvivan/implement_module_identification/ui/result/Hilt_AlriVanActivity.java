/*
 * Wires Hilt injection into the result MVP activity. Construction adds a context-available
 * listener whose callback runs injectIfNeeded. That method casts the component held by a lazily
 * built ActivityComponentManager to AlriVanInjector and injects the activity a single time.
 * ViewModels are created through Hilt's activity factory layered over the superclass default.
 */
package com.elvivan.implement_module_identification.ui.result;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import alrivan.AlriVanInjector;

import mvp.base.ProxyPresenter;
import mvp.base.MvpView;

import me.charity.core.base.activity.BaseMvpActivity;

public abstract class Hilt_AlriVanActivity<VB extends ViewBinding, V extends MvpView, P extends ProxyPresenter<V>> extends BaseMvpActivity<VB, V, P> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked first read in componentManager sees a fully constructed manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * True from the first injectIfNeeded call onward, so later callbacks skip injection.
   */
  public boolean injected = false;

  public Hilt_AlriVanActivity() {
    super();
    setupContextListener();
  }

  private void setupContextListener() {
    // Injection waits for the context to become available instead of running inside the
    // constructor.
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNeeded();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Checked twice, outside and inside the lock, so concurrent first calls still create just one
    // manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((AlriVanInjector) (generatedComponent())).inject((AlriVanActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
