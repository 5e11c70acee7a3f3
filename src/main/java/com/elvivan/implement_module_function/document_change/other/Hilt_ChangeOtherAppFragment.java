/*
 * Wires Hilt injection into an MVP fragment that uses ViewBinding. On either attach callback it
 * builds one context wrapper tied to the fragment's component, then injects the fragment once
 * through the ChangeOtherAppFragment_GeneratedInjector that generatedComponent() returns. The
 * component manager is created lazily under a lock and shared by every caller. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so views inflated here resolve against the
 * fragment's component. ViewModels come from Hilt's fragment factory, which wraps the superclass
 * default.
 */
package com.elvivan.implement_module_function.document_change.other;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import mvp.BasePresenter;
import mvp.MvpView;


import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import me.charity.core.base.fragment.BaseMvpFragment;

public abstract class Hilt_ChangeOtherAppFragment<VB extends ViewBinding, V extends MvpView, P extends BasePresenter<V>> extends BaseMvpFragment<VB, V, P> implements GeneratedComponentManagerHolder {
	/**
	 * Volatile so that the unlocked first read in componentManager() sees a fully built manager
	 * published by another thread.
	 */
	public volatile FragmentComponentManager componentManager;
	public final Object componentLock = new Object();
	public ContextWrapper contextWrapper;
	/**
	 * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled for the first raw
	 * context. When true, getContext keeps returning the wrapper even after super.getContext()
	 * becomes null.
	 */
	public boolean contextInjected;
	public boolean injected = false;

	private void initContextWrapper() {
		// Built only once. Later calls keep the first wrapper, and contextInjected keeps what
		// FragmentGetContextFix.unwrap returned for that first raw context.
		if (contextWrapper == null) {
			contextWrapper =
					FragmentComponentManager.createContextWrapper(super.getContext(), this);
			contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	public FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	@Override
	public Context getContext() {
		// Returns null only when the fragment has no raw context and the flag is false. With the
		// flag true, a detached fragment still gets its earlier wrapper back.
		if (super.getContext() == null && !contextInjected) {
			return null;
		}
		initContextWrapper();
		return contextWrapper;
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this,
				super.getDefaultViewModelProviderFactory());
	}

	public void injectIfNeeded() {
		// The flag is set before injecting. Because both onAttach overloads call this method, the
		// fragment is injected at most once.
		if (!injected) {
			injected = true;
			ChangeOtherAppFragment_GeneratedInjector fragmentComponentManager = (ChangeOtherAppFragment_GeneratedInjector) generatedComponent();
			ChangeOtherAppFragment_GeneratedInjector uiComponent = fragmentComponentManager;
			uiComponent.inject((ChangeOtherAppFragment) UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	@Override
	public final FragmentComponentManager componentManager() {
		// Double-checked locking. The second null test stops two threads that both passed the
		// first test from each building a manager.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	@Override
	@CallSuper
	public void onAttach(Context context) {
		super.onAttach(context);
		initContextWrapper();
		injectIfNeeded();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Clones the inflater onto a wrapper around it, so views inflated for this fragment see
		// the fragment's component rather than only the activity's.
		return inflater.cloneInContext(
				FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	@CallSuper
	@MainThread
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrappedActivity = contextWrapper;
		// Passes when no wrapper exists yet, or when the existing wrapper belongs to this same
		// activity. A fragment reattached to a different activity fails this check with the
		// message shown, because the wrapper keeps its first context.
		Preconditions.checkState(
				wrappedActivity == null
						|| FragmentComponentManager.findActivity(wrappedActivity) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initContextWrapper();
		injectIfNeeded();
	}
}
