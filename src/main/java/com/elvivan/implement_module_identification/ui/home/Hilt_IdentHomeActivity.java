/*
 * Gives the home MVP activity Hilt injection. A context-available listener added in the
 * constructor calls injectIfNeeded. That method casts the component from a lazily created
 * ActivityComponentManager to HomeInjector and injects the activity once. The default ViewModel
 * factory is routed through Hilt's activity factory, so ViewModels can draw on the same graph.
 */
package com.elvivan.implement_module_identification.ui.home;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import homecomponent.HomeInjector;

import mvp.base.ProxyPresenter;
import mvp.base.MvpView;

import me.charity.core.base.activity.BaseMvpActivity;

public abstract class Hilt_IdentHomeActivity<VB extends ViewBinding, V extends MvpView, P extends ProxyPresenter<V>> extends BaseMvpActivity<VB, V, P> implements GeneratedComponentManagerHolder {
  /**
   * Volatile because componentManager reads it outside the lock.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Guards against double injection, since it flips to true before inject is called.
   */
  public boolean injected = false;

  public Hilt_IdentHomeActivity() {
    super();
    setupContextListener();
  }

  private void setupContextListener() {
    // Registered during construction, so injection happens once the activity has a context and not
    // earlier.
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
    // Double-checked locking: the outer test avoids synchronizing on every call, and the inner
    // test ensures only one manager is ever stored.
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
      ((HomeInjector) (generatedComponent())).inject((IdentHomeActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
