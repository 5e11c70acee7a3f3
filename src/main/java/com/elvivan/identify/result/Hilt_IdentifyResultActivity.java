/*
 * The constructor ties inject() to the first context-available callback. inject() reaches the
 * component through generatedComponent(), which creates the ActivityComponentManager on first
 * call, and casts it to di.identify.ResultActivityInjector. The injected flag lets the cast and
 * the injection run at most once per instance. The default view-model factory is wrapped by
 * Hilt's.
 */
package com.elvivan.identify.result;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import me.charity.core.base.activity.BaseMvpActivity;

import mvp.BasePresenter;
import mvp.MvpView;

/**
 * Hilt base of IdentifyResultActivity: builds the activity component lazily and injects the
 * activity once its context is available.
 */
public abstract class Hilt_IdentifyResultActivity<VB extends ViewBinding, V extends MvpView, P extends BasePresenter<V>> extends BaseMvpActivity<VB, V, P> implements GeneratedComponentManagerHolder {
  /**
   * This field is volatile so that the unsynchronized first null check in componentManager() never
   * sees a partly built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_IdentifyResultActivity() {
    super();
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // This is double-checked locking. The outer test skips the lock once the manager is set. The
    // inner test stops two threads that both saw null from each building a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a second call, from a later context callback or from
      // a subclass, returns without injecting again.
      injected = true;
      ((di.identify.ResultActivityInjector) generatedComponent()).inject(UnsafeCasts.<IdentifyResultActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed as the delegate to Hilt's activity factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
