/*
 * Adds Hilt dependency injection to a base MVP fragment. On attach it wraps the host context,
 * builds a single FragmentComponentManager on demand, and has the component, cast to
 * PictureFaceFragmentInjector, inject this fragment. The wrapper is cached in componentContext,
 * which makes it three things: what getContext returns, the context given to inflaters, and the
 * record checked when the fragment is attached again. View model factories are routed through
 * DefaultViewModelFactories.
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

import app.reloading.aspect.PictureFaceFragmentInjector;

import me.charity.core.base.fragment.BaseMvpFragment;

public abstract class Hilt_PictureFaceFragment<VB extends ViewBinding, V extends MvpView, P extends BasePresenter<V>>
        extends BaseMvpFragment<VB, V, P>
        implements GeneratedComponentManagerHolder{
      /**
       * Built on the first attach and never cleared, so it keeps pointing at the first activity
       * the fragment joined.
       */
      public ContextWrapper componentContext;
    /**
     * Set only when componentContext is first built; when true, getContext keeps returning the
     * cached wrapper after the host context is gone.
     */
    public boolean contextReady;
    /**
     * Volatile so a manager published inside componentManager is seen fully built by other
     * threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Makes injection happen at most once, whichever onAttach overload runs first.
     */
    public boolean injected = false;
    private void initComponentContext() {
        if (componentContext == null) {
            // Needs the host context from super.getContext(), so this only produces a useful
            // wrapper once super.onAttach has run.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Called at most once, from componentManager while holding componentLock; a subclass may
     * override it.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // Before the first attach contextReady is still false, so this returns null instead of
        // wrapping no context; after detach it does the same unless contextReady was set.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework default factory is passed in as the fallback for view models Hilt does not
        // supply.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // The flag is raised before the call, so a repeat call returns at once even if the
            // first injection threw; the cast hands this fragment over as whatever type the
            // injector's inject method takes.
            injected = true;
            ((PictureFaceFragmentInjector)generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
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
     * Both onAttach overloads run the same two steps; the null check in initComponentContext and
     * the injected flag turn whichever runs second into a no-op.
     */
    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater around a new wrapper of this fragment, so views it
        // inflates get that context instead of the bare one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Rejects a fragment attached again to a different activity.
    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initComponentContext: on first attach it is null and the check passes; later
        // it still holds the first activity's wrapper.
        ContextWrapper wrappedActivityContext = componentContext;
        // If the wrapper's activity is not the very same object as the one passed in, checkState
        // throws IllegalStateException with this message.
        Preconditions.checkState(wrappedActivityContext == null
                        || FragmentComponentManager.findActivity(wrappedActivityContext) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }
}
