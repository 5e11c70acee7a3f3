package com.elvivan.implement_module_camera.activity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.camera.bridge.NormalCameraLeoCallback;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import me.charity.core.base.activity.BaseBindingActivity;

/**
 * Injection runs once, from the context-available callback registered in the constructor. The view
 * model holder is set up in onCreate and cleared in onDestroy.
 */
public abstract class Hilt_NormalCameraLeoActivity<VB extends ViewBinding> extends BaseBindingActivity<VB>
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that threads skipping the lock in getComponentManager see a fully built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public SavedStateHandleHolder viewModelComponent;

  public final Object componentLock = new Object();

  // Set once the activity has been injected.
  public boolean injected = false;

  public Hilt_NormalCameraLeoActivity() {
    super();
    // Injects the activity as soon as a context is available.
    _initHiltInternal();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory rather than replacing it, so view models without injection
    // still get the default factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Creates the component manager used by {@link #componentManager()}.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Does nothing unless the application is a GeneratedComponentManager. In that case viewModelComponent
   * stays null and onDestroy skips clearing it.
   */
  public final void injectViewModelComponentIfNeeded() {
    if (getApplication() instanceof GeneratedComponentManager) {
      viewModelComponent = componentManager().getSavedStateHandleHolder();
      if (viewModelComponent.isInvalid()) {
        // Only initialize the ViewModel if the ViewModel is needed.
        viewModelComponent.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  // Lazily creates the component manager with double-checked locking.
  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // createComponentManager runs at most once per instance.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Injects the Activity.
   */
  public void injectActivity() {
    // The flag is set before injecting, so a repeated callback does not inject twice. The
    // component must implement NormalCameraLeoCallback and the activity must resolve to a
    // NormalCameraLeoActivity, or the casts throw ClassCastException.
    if (!injected) {
      injected = true;
      ((NormalCameraLeoCallback) generatedComponent())
          .inject((NormalCameraLeoActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  public final void _initHiltInternal() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectActivity();
          }
        });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Must stay first, because the context-available callback that injects is dispatched within
    // it, before the holder is set up.
    super.onCreate(savedInstanceState);
    injectViewModelComponentIfNeeded();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Clear the view model holder.
    if (viewModelComponent != null) {
      viewModelComponent.clear();
    }
  }
}
