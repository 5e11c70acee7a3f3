/*
 * Gives an MVP fragment Hilt injection. On attach it wraps the host context in a Hilt context
 * wrapper, lazily builds a FragmentComponentManager, and injects the fragment once through the
 * ToolBoxFragmentInjector entry point. getContext and onGetLayoutInflater return wrapped contexts,
 * so lookups and inflated views go through the fragment component. The concrete fragment must be a
 * ToolBoxFragment for the injection cast to succeed.
 */
package app.toolbox.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.elvivan.scan.toolbox.ToolBoxFragment;

import mvp.BasePresenter;

import mvp.MvpView;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import me.charity.core.base.fragment.BaseMvpFragment;

public abstract class HiltMvpFragment<VB extends ViewBinding, V extends MvpView, P extends BasePresenter<V>> extends BaseMvpFragment<VB, V, P> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked first read in componentManager sees a fully built manager published
     * by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    /**
     * Set from FragmentGetContextFix; when true, getContext keeps returning the cached wrapper
     * after the base context becomes null.
     */
    public boolean contextInjected;
    /**
     * Lets the two onAttach overloads, which may both run for one attach, inject only once.
     */
    public boolean injected = false;


    @Override
    public Context getContext() {
        // Once detached, the wrapper is only handed out when the context check allows it
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        // Builds the wrapper on first use; later calls reuse the cached one.
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models can be created, with the default factory
        // as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void initContextWrapper() {
        // Built once per fragment instance, so a reattach reuses the wrapper made from the first
        // base context.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Called at most once, from inside the lock in componentManager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Returns the component held by this fragment's component manager.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }


    /**
     * Lazily creates the component manager, double-checked under {@code componentLock}.
     */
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




    @CallSuper
    @Override
    public void onAttach(Context context) {
        // Calling super first gives super.getContext() a value before the wrapper is built from
        // it.
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }


    @CallSuper
    @Override
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper from an earlier attach must belong to this same activity; otherwise the
        // injected graph would stay tied to the old one.
        Preconditions.checkState(
                contextWrapper == null ||
                        FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        // If the Context overload already ran, both of these calls do nothing.
        initContextWrapper();
        injectFragment();
    }


    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a Hilt wrapper built on it, so views inflated by this fragment
        // get a Hilt-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Injects this fragment once through the generated component.
     */
    public void injectFragment() {
        if (!injected) {
            // Set before injecting, so a nested call during injection cannot inject a second time.
            injected = true;
            // The fragment component implements this entry point because the injector is installed
            // in FragmentComponent.
            ToolBoxFragmentInjector injector = ((ToolBoxFragmentInjector) generatedComponent());
            injector.inject((ToolBoxFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
