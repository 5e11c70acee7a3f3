/*
 * Provides the Hilt injection setup for a view-binding fragment. On attach it wraps the host
 * context and then injects the fragment once through a component that is built lazily. The
 * component manager is created under a lock and cached, and generatedComponent reads through it.
 * injectOnce casts that component to DocumentFragmentCallback and injects the fragment as a
 * DocumentFragment. getContext and the layout inflater both hand out wrappers tied to this
 * fragment.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.elvivan.scan.document.DocumentFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

import me.charity.core.base.fragment.BaseBindingFragment;

public abstract class BaseHiltFragment<VB extends ViewBinding> extends BaseBindingFragment<VB>
        implements GeneratedComponentManagerHolder {

    /**
     * Built on the first attach and reused afterwards; getContext returns it in place of the raw
     * host context.
     */
    public ContextWrapper contextWrapper;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled; when true,
     * getContext keeps returning the wrapper even after the host context becomes null.
     */
    public boolean injected;
    /**
     * Volatile so that the unlocked first check in componentManager sees a fully built manager.
     */
    public volatile FragmentComponentManager cachedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Makes repeated attaches, through either onAttach overload, inject only once.
     */
    public boolean injectedOnce = false;

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectOnce();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Once a wrapper exists, its activity must match the newly attached one, because the
        // cached wrapper and component still refer to the first host.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }

    // Hands this fragment to its component only on the first attach.
    public void injectOnce() {
        if (!injectedOnce) {
            injectedOnce = true;
            DocumentFragmentCallback component = (DocumentFragmentCallback) generatedComponent();
            DocumentFragment resolved = (DocumentFragment) UnsafeCasts.unsafeCast(this);
            component.inject(resolved);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapped context, so views inflated for this fragment receive
        // a context tied to it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContext() {
        // Only the first call builds the wrapper, so later calls keep it even if
        // super.getContext() changes.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach, or after detach when the fix flag is enabled, returns null as a plain
        // fragment would; otherwise makes sure the wrapper exists and returns it.
        if (super.getContext() == null && !injected) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    /**
     * Creates the component manager for this fragment.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final FragmentComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                // The second check inside the lock stops two threads that both saw null from each
                // building a manager.
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }
}
