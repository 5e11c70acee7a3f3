/*
 * Wires dependency injection into a BaseMvpFragment subclass. When attached, it wraps the host
 * context through FragmentComponentManager, then casts itself to CollectionVideoFaceListFragment
 * and has CollectionVideoFaceListFragmentSubcomponent inject it a single time. The component comes
 * from a manager built lazily on first use. getContext returns the wrapper, and the layout
 * inflater is cloned into a matching wrapper.
 */
package com.elvivan.implement_module_function.pack_mine.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import aspect.reloading.CollectionVideoFaceListFragmentSubcomponent;

import dagger.hilt.android.flags.FragmentGetContextFix;

/** Generated Hilt_CollectionVideoFaceListFragment for injection. */
public abstract class Hilt_CollectionVideoFaceListFragment<VB extends androidx.viewbinding.ViewBinding, V extends mvp.MvpView, P extends mvp.BasePresenter<V>> extends me.charity.core.base.fragment.BaseMvpFragment<VB, V, P>  implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Only built while null and never cleared here, so a later attach reuses the first wrapper.
   */
  public ContextWrapper componentContext;

  public boolean usesBaseContext;

  /**
   * Volatile so threads that skip the lock in componentManager still see a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Keeps injection to one run when both onAttach overloads fire for the same attach.
   */
  public boolean injected = false;

  public Hilt_CollectionVideoFaceListFragment() {
    super();
  }

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      usesBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Once detached, super.getContext() is null; the wrapper is returned then only if the flag
    // says to keep using the base context.
    if (super.getContext() == null && !usesBaseContext) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager(
      ) {
    // Double-checked: the outer test skips the lock after the first call, and the inner one
    // prevents two managers being created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Injects the fragment's dependencies once, on the first attach.
  public void injectIfNeeded(
      ) {
    if (!injected) {
      // Marked first, so a failing inject is not retried on a later attach.
      injected = true;
      ((CollectionVideoFaceListFragmentSubcomponent)generatedComponent()).inject((CollectionVideoFaceListFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // The base attach must finish before the wrapper is created from super.getContext().
    super.onAttach(context);
    initComponentContext();
    injectIfNeeded();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Rejects reattaching to a different activity once a wrapper from the earlier host exists.
    dagger.hilt.internal.Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    initComponentContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    final LayoutInflater localInflater =  super.onGetLayoutInflater(bundle);
    // Cloning gives inflated views a context tied to this fragment's component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }
}
