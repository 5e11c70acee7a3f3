package app.aspect.document;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.elvivan.implement_module_function.pack_document.activity.DocumentSearchActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import me.charity.core.base.activity.BaseBindingActivity;

/**
 * Abstract base activity for Hilt dependency injection setup. Creates the activity component
 * lazily and injects the document search activity once a context is available.
 */
public abstract class DocumentSearchBaseActivity<VB extends ViewBinding> extends
    BaseBindingActivity<VB> implements
    GeneratedComponentManagerHolder {

  /**
   * Volatile so the double-checked creation in componentManager() hands other threads a fully built
   * manager.
   */
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  public SavedStateHandleHolder retainedHelper;
  public boolean injectionDone = false;

  /**
   * Creates base activity and registers context listener for Hilt injection.
   */
  public DocumentSearchBaseActivity() {
    // Registered in the constructor so injection runs during super.onCreate, before any subclass
    // code that follows that call.
    registerContextListener();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  /**
   * Creates the component manager for dependency injection components.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupRetainedHelper();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when the application is not an GeneratedComponentManager, because setupRetainedHelper then
    // never assigns it.
    if (retainedHelper != null) {
      retainedHelper.clear();
    }
  }

  /**
   * Fetches the holder from the component manager and passes it the default creation extras when
   * it asks for them.
   */
  public final void setupRetainedHelper() {
    if ((getApplication() instanceof GeneratedComponentManager)) {
      retainedHelper = componentManager().getSavedStateHandleHolder();
      // The default creation extras are handed over only when the helper reports that it needs
      // them.
      if (retainedHelper.isInvalid()) retainedHelper.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  /**
   * Retrieves the lazily-created component for use by this activity.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the outer read skips the lock once a manager exists, and the inner
    // read keeps two threads from both creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Injects dependencies from the component, once, when a context becomes available.
   */
  public void injectFromContext() {
    if (!injectionDone) {
      // Set before injecting, so a repeated callback never injects twice and a failed injection is
      // not retried.
      injectionDone = true;
      ((DocumentSearchActivityInjector) generatedComponent()).inject(
          (DocumentSearchActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  public final void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectFromContext();
      }
    });
  }
}
