/*
 * Adds Hilt dependency injection to a binding-based activity. The constructor registers a
 * context-available listener that calls injectIfNeeded, which pulls the activity component from a
 * lazily created ActivityComponentManager and injects the FeedbackActivity once. The same
 * component manager also backs generatedComponent and the wrapped view model factory.
 */
package com.elvivan.module.common.feedback;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import injectors.FeedbackActivity_GeneratedInjector;

import me.charity.core.base.activity.BaseBindingActivity;

public abstract class Hilt_FeedbackActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * volatile so the double-checked lazy creation in componentManager publishes a fully built
   * manager to other threads.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object lock = new Object();

  /**
   * Set before the inject call, so repeated context callbacks skip injection.
   */
  public boolean injected = false;

  public Hilt_FeedbackActivity() {
    addContextListener();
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
    // Wraps super's factory so view models marked for Hilt are created from the activity's
    // component.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Injects the activity's dependencies only once.
  public void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((FeedbackActivity_GeneratedInjector) generatedComponent()).inject(
          (FeedbackActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  public final void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNeeded();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      // The lock lets only one thread create the manager; the second null check covers a thread
      // that waited while another one created it.
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
