/*
 * Wires dependency injection into a ToolsRemoveLogoActivity built on the MVP base activity. The
 * constructor registers a listener that calls injectIfNeeded once the activity's context is
 * available. injectIfNeeded asks componentManager for the component, which is created lazily, and
 * injects this instance. The ViewModel factory override draws on the same component.
 */
package com.elvivan.scan.toolbox.activity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.toolbox.injection.ToolsRemoveLogoInjector;

import me.charity.core.base.activity.BaseMvpActivity;

import mvp.base.MvpView;
import mvp.base.ProxyPresenter;

public abstract class Hilt_ToolsRemoveLogoActivity<VB extends ViewBinding, V extends MvpView, P extends ProxyPresenter<V>>  extends BaseMvpActivity<VB, V, P> implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Starts false; injectIfNeeded sets it to true, so injection happens once per activity
     * instance.
     */
    public boolean injected = false;

    public Hilt_ToolsRemoveLogoActivity() {
        registerContextListener();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Outer check skips locking once the manager exists; inner check under the lock keeps two
        // first callers from both calling createComponentManager.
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
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this,super.getDefaultViewModelProviderFactory());
    }


    /**
     * The component must implement ToolsRemoveLogoInjector and this instance must be a
     * ToolsRemoveLogoActivity, or one of the two casts throws ClassCastException.
     */
    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ToolsRemoveLogoInjector injector = (ToolsRemoveLogoInjector) generatedComponent();
            injector.inject((ToolsRemoveLogoActivity)UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectIfNeeded();
            }
        });
    }
    /**
     * Overridable factory for the manager; componentManager calls it only while holding
     * componentLock and only while the field is still null.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

}
