/*
 * Base fragment that wires dependency injection into ChangeFromWxFragment when it attaches. Each
 * onAttach overload first builds, through FragmentComponentManager, a context wrapper tied to this
 * fragment. It then calls inject, which takes the lazily created component and injects the
 * instance once. getContext and onGetLayoutInflater hand out that wrapper instead of the raw host
 * context. The default ViewModel factory is wrapped with Hilt's fragment factory.
 */
package com.elvivan.implement_module_function.document_change.fromwx;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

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

import mvp.base.ProxyPresenter;
import mvp.base.MvpView;


import dagger.hilt.android.flags.FragmentGetContextFix;

import me.charity.core.base.fragment.BaseMvpFragment;

public abstract class Hilt_ChangeFromWxFragment<VB extends ViewBinding, V extends MvpView, P extends ProxyPresenter<V>> extends BaseMvpFragment<VB, V, P> implements GeneratedComponentManagerHolder {
    public final Object componentLock;
    public volatile FragmentComponentManager componentManager;
    public boolean hasViewContext;
    public boolean injected;
    public ContextWrapper viewContext;

    public Hilt_ChangeFromWxFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field is read without the lock, and it is checked
        // again inside the lock, so only one manager is ever created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.viewContext;
        // Fails when a wrapper already exists but resolves to a different activity. The cached
        // viewContext and the injected state belong to the first host and cannot be reused for a
        // new one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initViewContext();
        inject();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initViewContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment see the fragment's wrapper as their context, because
        // the inflater is cloned into it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // Returns null while the fragment is detached, as usual. The exception is when
        // initViewContext recorded that the get-context fix is disabled; then the cached wrapper
        // is returned even after detach.
        if (super.getContext() == null && !this.hasViewContext) {
            return null;
        }
        initViewContext();
        return this.viewContext;
    }

    private void initViewContext() {
        // The wrapper is built only once and later attaches reuse it, which is why
        // onAttach(Activity) checks that the activity matches.
        if (this.viewContext == null) {
            this.viewContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasViewContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        // Both onAttach overloads call inject, and this flag ensures the fragment is injected only
        // on the first attach.
        if (!this.injected) {
            this.injected = true;
            ((ChangeFromWxFragment_GeneratedInjector) generatedComponent()).inject((ChangeFromWxFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
