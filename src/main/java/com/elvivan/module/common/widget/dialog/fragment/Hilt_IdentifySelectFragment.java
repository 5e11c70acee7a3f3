/*
 * Supplies Hilt injection to the identify-select fragment between BaseBindingFragment and
 * IdentifySelectFragment. Attaching builds a ContextWrapper around the host context and then
 * injects the fragment once through the component obtained from a lazily created
 * FragmentComponentManager. Afterward getContext returns that wrapper, inflaters are cloned into
 * it, and view models come from a Hilt-aware factory, so every path that reaches a context or view
 * model goes through the component.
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

import quatania.IdentifySelectFragmentComponent;

import me.charity.core.base.fragment.BaseBindingFragment;

public abstract class Hilt_IdentifySelectFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Wrapper around the host context, created by the first inject call and never rebuilt while
   * non-null.
   */
  public ContextWrapper componentContext;

      /**
       * Filled in by inject; when true, getContext still returns the cached wrapper after
       * super.getContext() has become null.
       */
      public boolean hasBaseContext;

  /**
   * Component manager for Fragment
   */
            public volatile FragmentComponentManager componentManager;

  /**
   * Component manager lock
   */
  public final Object componentManagerLock = new Object();

  /**
   * Component Injector State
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
    // Returns null before attach, and after detach unless hasBaseContext was set.
    if ( ( super.getContext( ) == null ) && !hasBaseContext ) {
      return null;
    }
    inject();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory( ) {
    // The superclass factory is passed along as the delegate, and the returned factory is used in
    // its place for this fragment's view models.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory( ) );
  }

  public final void inject() {
    // Skipped once the wrapper exists, so later calls return without reading the current context
    // again.
    if ( componentContext == null ) {
      componentContext = FragmentComponentManager.createContextWrapper( super.getContext( ), this );
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // The lock is entered only while the manager is null, and the second check inside stops two
      // threads from each creating one.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Inject the Fragment when the Fragment is attached to {@link android.content.Context}.
   */
  public void injectIfNeeded() {
    if (!injected) {
      // The flag goes up before injecting, so any nested call during injection sees it and skips.
      injected = true;
      ((IdentifySelectFragmentComponent) generatedComponent( )).inject(
          (IdentifySelectFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach( Context context) {
    super.onAttach(context);
    // inject runs first so the wrapper exists before injectIfNeeded reaches the component.
    inject();
    injectIfNeeded();
  }

    @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater( savedInstanceState );
    // Views inflated through this inflater get a context wrapped for this fragment instead of the
    // plain host context.
    return inflater.cloneInContext( FragmentComponentManager.createContextWrapper(inflater, this) );
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Reattaching to another activity would keep a wrapper bound to the old one, so the state
    // check fails.
    Preconditions.checkState(wrapper == null
    || FragmentComponentManager.findActivity(wrapper) == activity,
"onAttach called multiple times with different Context! " +
"Hilt Fragments should not be retained." );
    inject();
    injectIfNeeded();
  }
}
