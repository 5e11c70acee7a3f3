/*
 * Wires a base MVP fragment into Hilt injection through VideoFaceFragmentInjector. Attaching wraps
 * the host context once into componentContext and injects the fragment a single time through a
 * FragmentComponentManager that is created lazily under a lock. The cached wrapper serves
 * getContext, and inflaters are cloned around this fragment. A later attach uses the wrapper to
 * spot a different activity. View model factories are delegated to DefaultViewModelFactories.
 */
package com.elvivan.implement_module_function.reloading.face.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import mvp.BasePresenter;
import mvp.MvpView;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.reloading.aspect.VideoFaceFragmentInjector;

import me.charity.core.base.fragment.BaseMvpFragment;

public abstract class Hilt_VideoFaceFragment<VB extends ViewBinding, V extends MvpView, P extends BasePresenter<V>>
        extends BaseMvpFragment<VB, V, P>
        implements GeneratedComponentManagerHolder{
      /**
       * Never reset after its first assignment, so it remembers the original activity across
       * re-attaches.
       */
      public ContextWrapper componentContext;

    /**
     * Volatile, which the double-checked read in componentManager depends on for safe publication.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Only written alongside the first componentContext; when true, getContext serves the wrapper
     * even without a host context.
     */
    public boolean contextReady;

    /**
     * One-shot guard that keeps the two onAttach paths from injecting twice.
     */
    public boolean injected = false;
    private void initComponentContext() {
        if (componentContext == null) {
            // super.getContext() is the host context, so this must follow super.onAttach.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Invoked once, from componentManager with componentLock held.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // No host context and contextReady false, as before the first attach, yields null.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Supplies the framework default as the fallback factory Hilt wraps.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Set first, so even a throwing injection is not attempted again.
            injected = true;
            ((VideoFaceFragmentInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // The manager, created on first use, produces the component cast in inject.
        return componentManager().generatedComponent();
    }

    // Double-checked locking so the manager is created only once.
    @Override
    public final FragmentComponentManager componentManager() {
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
     * Shares its two steps with onAttach(Activity); whichever overload runs second finds the
     * wrapper built and injection done.
     */
    @CallSuper
    @Override
    public void onAttach(Context context) {
        // Runs first so the host context is available to wrap before injection.
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a fresh wrapper of this fragment on every call, so inflated
        // views see this fragment's context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Rejects a fragment attached again to a different activity.
    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Null on first attach, letting the check pass; otherwise the wrapper from the earlier
        // attach.
        ContextWrapper wrappedActivityContext = componentContext;
        // A mismatch between the wrapper's activity and the new activity object makes checkState
        // throw IllegalStateException.
        Preconditions.checkState(wrappedActivityContext == null
                        || FragmentComponentManager.findActivity(wrappedActivityContext) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }
}
