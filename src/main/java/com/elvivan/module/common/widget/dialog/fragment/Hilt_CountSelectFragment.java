/*
 * Adds Hilt injection to the count-select fragment, sitting between BaseBindingFragment and
 * CountSelectFragment. On attach, inject wraps the host context once and injectIfNeeded asks the
 * lazily built FragmentComponentManager for its component and injects the fragment a single time.
 * getContext and onGetLayoutInflater then hand out the wrapped context, and the view model factory
 * is wrapped the same way.
 */
package com.elvivan.module.common.widget.dialog.fragment;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import quatania.CountSelectFragmentComponent;

import me.charity.core.base.fragment.BaseBindingFragment;

public abstract class Hilt_CountSelectFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManagerHolder {
      /**
       * Built on the first inject call and reused afterward; null until then.
       */
      public ContextWrapper componentContext;

          /**
           * Set during inject from FragmentGetContextFix; while true, getContext keeps returning
           * componentContext even after the fragment's own context is gone.
           */
          public boolean hasBaseContext;

            public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards injectIfNeeded so members are injected at most once per instance, even across repeated
   * attaches.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent( ) {
    return componentManager( ).generatedComponent();
  }

  public FragmentComponentManager createComponentManager( ) {
    return new FragmentComponentManager( this );
  }

  @Override
  public Context getContext( ) {
    // Before attach, and after detach unless hasBaseContext is set, there is nothing to wrap, so
    // null is returned.
    if ( ( super.getContext( ) == null ) && !hasBaseContext ) {
      return null;
    }
    inject();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory( ) {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory( ) );
  }

  public final void inject() {
    if ( componentContext == null ) {
      componentContext = FragmentComponentManager.createContextWrapper( super.getContext( ), this );
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked locking on the volatile field: the lock is taken only while the manager is
      // still null, so concurrent callers end up sharing one manager.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void injectIfNeeded() {
    if (!injected) {
      // The flag is set before injecting, so a reentrant call during injection skips instead of
      // injecting twice.
      injected = true;
      ((CountSelectFragmentComponent) generatedComponent( )).inject(
          (CountSelectFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach( Context context) {
    super.onAttach(context);
    inject();
    injectIfNeeded();
  }

    @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater( savedInstanceState );
    return inflater.cloneInContext( FragmentComponentManager.createContextWrapper(inflater, this) );
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Attaching again to a different activity would leave componentContext pointing at the old
    // one, so the check fails instead.
    Preconditions.checkState(wrapper == null
    || FragmentComponentManager.findActivity(wrapper) == activity,
"onAttach called multiple times with different Context! " +
"Hilt Fragments should not be retained." );
    inject();
    injectIfNeeded();
  }
}
