/*
 * Base fragment that routes dependency lookups through a fragment-scoped component and injects
 * itself once when attached. Both onAttach overloads build a context wrapper and then call inject,
 * which gets the component from a manager that is created lazily. That wrapper is also what
 * getContext returns and what layout inflation uses. The ViewModel factory is wrapped in the same
 * way.
 */
package com.elvivan.identify.result.fragment;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import mvp.BasePresenter;
import mvp.MvpView;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import me.charity.core.base.fragment.BaseMvpFragment;

public abstract class Hilt_ResultListFragment<VB extends ViewBinding, V extends MvpView, P extends BasePresenter<V>> extends BaseMvpFragment<VB, V, P> implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;

    public boolean contextCheckPassed;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    private void initContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext() rather than the overridden getContext, which would call back
            // into this method.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag records whether the getContext fix is disabled. getContext reads it to
            // decide what to return after detach.
            contextCheckPassed = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking. Because the field is volatile, a thread that skips the lock
        // still sees a fully built manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @androidx.annotation.CallSuper
    @java.lang.Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before inject, because injection reaches the component through
        // this fragment's context.
        initContextWrapper();
        inject();
    }

    @java.lang.Override
    public android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with the cloned inflater get the wrapped context, so they can resolve
        // fragment-scoped bindings.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @java.lang.Override
    public android.content.Context getContext() {
        // Once detached, super.getContext() is null. Unless the flag is set, this returns null
        // instead of the stale wrapper.
        if ((super.getContext() == null) && !contextCheckPassed) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @androidx.annotation.CallSuper
    @androidx.annotation.MainThread
    @java.lang.Override
    public void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.contextWrapper;
        // The first attach passes because the wrapper is still null. A later attach to a different
        // activity fails the check.
        Preconditions.checkArgument(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @java.lang.Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Both onAttach overloads call inject, and the flag limits injection to the first call.
        if (!injected) {
            injected = true;
            ((injection.ResultFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }
}
