/*
 * Gives the feedback fragment its dependency-injection component. A lazily created
 * FragmentComponentManager supplies the component. A context wrapper tied to this fragment
 * replaces the plain context for getContext and for layout inflation, and injection runs once on
 * attach. Both onAttach overloads build the wrapper before injecting, so the wrapper and the
 * injected flag are state that attach sets up. The default ViewModel factory is also routed
 * through the component.
 */
package com.elvivan.module.common.feedback.fragment;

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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import mvp.base.MvpView;
import mvp.base.ProxyPresenter;

import app.feedback.FeedbackFragmentCallback;

import dagger.hilt.android.flags.FragmentGetContextFix;

import me.charity.core.base.fragment.BaseMvpFragment;

public abstract class Hilt_FeedbackFragment<VB extends ViewBinding, V extends MvpView, P extends ProxyPresenter<V>> extends BaseMvpFragment<VB, V, P> implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  public boolean canUseHiltContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  // 创建组件管理器，子类可重写
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // check inside the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Until the first wrapper is built this flag stays false, so getContext returns null while
      // the fragment has no host context.
      canUseHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null only when there is no host context and the flag is off; otherwise the wrapper
    // is built on demand and returned.
    if (super.getContext() == null && !this.canUseHiltContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // A wrapper left from an earlier attach must belong to the same activity; attaching to a
    // different activity fails this check.
    Preconditions.checkState(
        wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    );
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void injectIfNeeded() {
    if (!injected) {
      // Setting the flag before injecting means repeated calls from either onAttach overload
      // inject only once.
      injected = true;
      ((FeedbackFragmentCallback) generatedComponent()).inject((FeedbackFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with the wrapper makes views inflated through it see the component
    // context instead of the plain one.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}
