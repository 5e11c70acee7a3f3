/*
 * Gives CopyMoveActivity its Hilt injection and Hilt's view-model support through a lazily built
 * activity component manager. The constructor registers a context listener that calls
 * injectIfNeeded, and the injected flag limits injection to one run per instance.
 * componentManager() creates the manager on first use, then hands back that same instance to
 * generatedComponent, injectIfNeeded and initViewModelHelper. onCreate runs the superclass first
 * and then fetches the saved-state holder; onDestroy clears the holder after the superclass has
 * finished.
 */
package app.aspect.document;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.elvivan.implement_module_function.pack_document.activity.CopyMoveActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import me.charity.core.base.activity.BaseBindingActivity;

public abstract class CopyMoveBaseActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so a thread that reads it outside the lock sees the manager only once it is fully
   * assigned; it is written only inside componentManager().
   */
  public volatile ActivityComponentManager componentManager;
  /**
   * Final and used only to guard creation of the component manager.
   */
  public final Object lock = new Object();

  /**
   * Set before inject is called, so a repeated context callback or a re-entrant call skips
   * injection instead of running it twice.
   */
  public boolean injected = false;
  public SavedStateHandleHolder viewModelHelper;

  public CopyMoveBaseActivity() {
    super();
    // Registered in the constructor so the listener is already in place when the activity's
    // context becomes available.
    addInjectionListener();
  }

  public final void initViewModelHelper() {
    // Only applications that host components provide the view model holder.
    if (getApplication() instanceof GeneratedComponentManager) {
      // This stays null unless the application is a GeneratedComponentManager, which onDestroy allows
      // for.
      viewModelHelper = componentManager().getSavedStateHandleHolder();
      // Extras are handed over only while the holder reports itself invalid; a holder that is
      // already valid is left untouched.
      if (viewModelHelper.isInvalid()) {
        viewModelHelper.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final void addInjectionListener() {
    // Injects the activity once a context is available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNeeded();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory is built with the superclass factory as the one it wraps.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Overridable hook that componentManager() calls only while the field is still null, inside the
   * lock.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Lazily created with double-checked locking.
    if (componentManager == null) {
      synchronized (lock) {
        // The second null check, made under the lock, stops two threads that both saw null from
        // each creating a manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void injectIfNeeded() {
    if (!injected) {
      // The component is cast to CopyMoveInjector and this to CopyMoveActivity, so any subclass
      // other than CopyMoveActivity or its subtypes fails here with a ClassCastException.
      injected = true;
      ((CopyMoveInjector) this.generatedComponent()).inject(((CopyMoveActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    // Always goes through componentManager(), so injection and the saved-state holder both come
    // from the one shared manager.
    return componentManager().generatedComponent();
  }

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so the superclass's creation work is done before the holder and
    // its extras are set up.
    initViewModelHelper();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (viewModelHelper != null) {
      viewModelHelper.clear();
    }
  }
}
