/*
 * Gives a base MVP fragment Hilt injection through PictureSingingFragmentInjector. The first
 * attach wraps the host context into componentContext and then injects the fragment once through a
 * lazily built FragmentComponentManager. getContext returns that wrapper, inflaters are cloned
 * around this fragment, and view model factories pass through DefaultViewModelFactories. The
 * cached wrapper also lets a later attach detect a switch to a different activity and fail.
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

import app.reloading.aspect.PictureSingingFragmentInjector;

import me.charity.core.base.fragment.BaseMvpFragment;

public abstract class Hilt_PictureSingingFragment<VB extends ViewBinding, V extends MvpView, P extends BasePresenter<V>>
        extends BaseMvpFragment<VB, V, P>
        implements GeneratedComponentManagerHolder{
      /**
       * Created once after attach and kept for the fragment's life; later attaches compare against
       * it.
       */
      public ContextWrapper componentContext;
    /**
     * Volatile so the double-checked read in componentManager never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Final monitor, so every thread locks the same object.
     */
    public final Object componentLock = new Object();
    /**
     * Decided once, when componentContext is built; true lets getContext outlive the host context.
     */
    public boolean contextReady;
    public boolean injected = false;

    /**
     * Fragments are recreated through a public no-argument constructor, so it stays empty and all
     * setup waits for onAttach.
     */
    public Hilt_PictureSingingFragment() {
    }

    private void initComponentContext() {
        if (componentContext == null) {
            // Relies on super.onAttach having run first, since the wrapped context is the host's.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // With no host context and contextReady false, for example before any attach, callers get
        // null.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        } else {
            this.initComponentContext();
            return this.componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the framework default, which stays the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // Marked before injecting, so a failed or repeated call never injects twice.
            this.injected = true;
            ((PictureSingingFragmentInjector)this.generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public final Object generatedComponent() {
        // The component comes from the manager, which componentManager creates on first use.
        return this.componentManager().generatedComponent();
    }

    // Double-checked locking so the manager is created only once.
    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // Goes through the overridable factory method, at most once per fragment.
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    /**
     * This overload and onAttach(Activity) both initialise and inject; the guards make the second
     * run do nothing.
     */
    @CallSuper
    @Override
    public void onAttach(Context context) {
        // Must precede initComponentContext so there is a host context to wrap.
        super.onAttach(context);
        this.initComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned clone get a context wrapped with this fragment
        // rather than the plain inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Rejects a fragment attached again to a different activity.
    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before initComponentContext, so it is null only on the very first attach.
        ContextWrapper wrappedActivityContext = this.componentContext;
        // checkState throws IllegalStateException when the activity behind the stored wrapper is a
        // different object from the one now passed in.
        Preconditions.checkState(wrappedActivityContext == null || FragmentComponentManager.findActivity(wrappedActivityContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        this.inject();
    }
}
