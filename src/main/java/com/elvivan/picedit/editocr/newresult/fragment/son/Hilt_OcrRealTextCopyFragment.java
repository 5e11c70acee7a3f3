/*
 * Supplies the Hilt wiring for the OCR text-copy fragment. It lazily creates one
 * FragmentComponentManager, wraps the fragment's context and layout inflater in a Hilt context,
 * and injects the fragment's members on the first onAttach. getContext and onGetLayoutInflater
 * both hand out that wrapped context, which ensureContextWrapper builds on demand. Injection casts
 * the generated component to OcrRealTextCopyFragmentEntryPoint, so that component must implement
 * this entry point.
 */
package com.elvivan.picedit.editocr.newresult.fragment.son;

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

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import mvp.MvpView;
import mvp.BasePresenter;

import ocr.result.injection.OcrRealTextCopyFragmentEntryPoint;

import me.charity.core.base.fragment.BaseMvpFragment;

/**
 * Hilt base class for OcrRealTextCopyFragment that wraps the fragment context and injects members
 * when the fragment is attached.
 */
public abstract class Hilt_OcrRealTextCopyFragment<VB extends ViewBinding, V extends MvpView, P extends BasePresenter<V>> extends BaseMvpFragment<VB, V, P> implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public boolean contextDisabled;
    /**
     * Volatile so that the double-checked locking in componentManager publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public Context getContext() {
        // With no host context this returns null, unless the context fix was found disabled; then
        // the wrapper kept from an earlier attach is returned.
        if (null == super.getContext() && !contextDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    private void ensureContextWrapper() {
        // The wrapper is built once and is not cleared on detach, so later calls reuse it.
        if (null == contextWrapper) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (null == componentManager) {
            synchronized (componentLock) {
                if (null == componentManager) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // On a repeat attach, the existing wrapper must belong to the same activity. A retained
        // fragment reattached to a new activity fails this check.
        Preconditions.checkState(null == contextWrapper || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    public void inject() {
        // Setting the flag first makes the second onAttach overload, or any repeat attach, skip
        // injection.
        if (!injected) {
            injected = true;
            ((OcrRealTextCopyFragmentEntryPoint) generatedComponent()).inject((OcrRealTextCopyFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this cloned inflater receive the Hilt-wrapped context instead of
        // the plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that the fragment's view models can be built by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
