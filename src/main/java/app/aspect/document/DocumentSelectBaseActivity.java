/*
 * MVP base activity that adds Hilt injection and Hilt's view-model support for
 * DocumentSelectActivity. In the constructor, a private helper registers a context listener that
 * calls injectIfNeeded once; the injected flag blocks further runs. componentManager() builds the
 * manager on first use and returns it from then on, and that instance serves injection,
 * generatedComponent and the saved-state holder. onCreate fetches the holder once the superclass's
 * onCreate returns, and onDestroy clears it after the superclass's onDestroy.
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

import com.elvivan.implement_module_function.pack_document.activity.DocumentSelectActivity;

import mvp.BasePresenter;
import mvp.MvpView;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import me.charity.core.base.activity.BaseMvpActivity;

public abstract class DocumentSelectBaseActivity<VB extends ViewBinding, V extends MvpView, P extends BasePresenter<V>> extends BaseMvpActivity<VB, V, P> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so a thread reading it without the lock never sees a half-built manager;
   * componentManager() is the only writer.
   */
  public volatile ActivityComponentManager componentManager;
  /**
   * Held only to serialize creation of the component manager.
   */
  public final Object lock = new Object();

  /**
   * Marked before inject runs, so later calls to injectIfNeeded do nothing.
   */
  public boolean injected = false;
  public SavedStateHandleHolder viewModelHelper;

  public DocumentSelectBaseActivity() {
    super();
    // Registered during construction, so the listener exists before the activity's context is made
    // available.
    addInjectionListener();
  }

  /**
   * Private here, so subclasses reach it only through this class's onCreate.
   */
  private void initViewModelHelper() {
    // Only applications that host components provide the view model holder.
    if (getApplication() instanceof GeneratedComponentManager) {
      // Only set for a GeneratedComponentManager; otherwise it stays null, and onDestroy checks for
      // that.
      viewModelHelper = componentManager().getSavedStateHandleHolder();
      // Only an invalid holder is given the default creation extras; a valid one keeps what it
      // has.
      if (viewModelHelper.isInvalid()) {
        viewModelHelper.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  private void addInjectionListener() {
    // Injects the activity once a context is available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNeeded();
      }
    });
  }

  /**
   * Called from componentManager() only while the field is null, inside the lock; subclasses may
   * override it.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory is created around the superclass's default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Lazily created with double-checked locking.
    if (componentManager == null) {
      synchronized (lock) {
        // Checking again after taking the lock stops two threads that both saw null from each
        // creating a manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void injectIfNeeded() {
    if (!injected) {
      // The casts fix this base to DocumentSelectActivity and DocumentSelectActivityInjector; any
      // other subclass fails with ClassCastException here.
      injected = true;
      ((DocumentSelectActivityInjector) this.generatedComponent()).inject(((DocumentSelectActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    // Reads through componentManager(), so the component always comes from the single shared
    // manager.
    return componentManager().generatedComponent();
  }

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so the MVP superclass finishes its creation before the holder is
    // set up.
    initViewModelHelper();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stays null when no holder was fetched in onCreate, in which case nothing is cleared.
    if (viewModelHelper != null) {
      viewModelHelper.clear();
    }
  }
}
