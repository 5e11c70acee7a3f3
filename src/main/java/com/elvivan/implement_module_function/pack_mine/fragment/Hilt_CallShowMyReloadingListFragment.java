/*
 * Adds dependency-injection wiring for the reloading-list fragment on top of BasePreloadFragment.
 * On attach it wraps the host context in a component-aware ContextWrapper, then gets the
 * subcomponent from a lazily created FragmentComponentManager and injects the concrete fragment
 * once. getContext and the layout inflater both hand out component-aware contexts, and ViewModel
 * creation goes through Hilt's fragment factory. super.onAttach has to run before the wrapper is
 * built, because the wrapper is made from super.getContext().
 */
package com.elvivan.implement_module_function.pack_mine.fragment;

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

import aspect.reloading.CallShowMyReloadingListFragmentSubcomponent;

import mvp.base.ProxyPresenter;
import mvp.base.MvpView;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import me.charity.core.base.fragment.BasePreloadFragment;

/**
 * Base for CallShowMyReloadingListFragment: it supplies a component-aware context and inflater,
 * and injects through CallShowMyReloadingListFragmentSubcomponent once.
 */
public abstract class Hilt_CallShowMyReloadingListFragment<VB extends ViewBinding, V extends MvpView, P extends ProxyPresenter<V>, T> extends BasePreloadFragment<VB, V, P, T> implements GeneratedComponentManagerHolder {
  /**
   * Built once from the host context by ensureContextWrapper and not reset anywhere in this class.
   */
  public ContextWrapper contextWrapper;
  public boolean contextFixDisabled;
  /**
   * volatile so that the unlocked null check in componentManager sees a fully constructed manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Set before the inject call, so a second attach callback skips injection.
   */
  public boolean injected = false;

  private void ensureContextWrapper() {
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }

  }

  @Override
  public Context getContext() {
    // Before attach this returns null instead of a wrapper. When the flag reports the fix
    // disabled, the cached wrapper is returned even while the host context is null.
    if (super.getContext() == null && !this.contextFixDisabled) {
      return null;
    } else {
      this.ensureContextWrapper();
      return this.contextWrapper;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (this.componentManager == null) {
      synchronized(this.componentLock) {
        // This second check under the lock stops two threads that both saw null from creating two
        // managers.
        if (this.componentManager == null) {
          this.componentManager = this.createComponentManager();
        }
      }
    }

    return this.componentManager;
  }

  /**
   * Public and non-final, so a subclass can supply a different manager; componentManager still
   * calls it at most once.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // super runs first because ensureContextWrapper reads super.getContext(), which is null until
    // the fragment is attached.
    super.onAttach(context);
    this.ensureContextWrapper();
    this.injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get a context that resolves to its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = this.contextWrapper;
    // A wrapper left from an earlier attach must belong to the same activity, otherwise checkState
    // throws with the given message.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.ensureContextWrapper();
    this.injectIfNeeded();
  }

  public void injectIfNeeded() {
    if (!this.injected) {
      this.injected = true;
      ((CallShowMyReloadingListFragmentSubcomponent)this.generatedComponent()).inject((CallShowMyReloadingListFragment)UnsafeCasts.unsafeCast(this));
    }

  }

}
