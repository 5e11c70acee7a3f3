/*
 * Adds Hilt injection to an MVP activity base. Once the activity has a context, a listener calls
 * inject(), which takes the activity component's injector and fills the concrete
 * VIPCenterFirstActivity. The component manager is built lazily and shared by generatedComponent()
 * and the view model factory.
 */
package com.elvivan.implement_module_function.pack_mine.activity;

import app.aspect.advice.VIPCenterFirstActivityInjector;

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import mvp.BasePresenter;
import mvp.MvpView;

import me.charity.core.base.activity.BaseMvpActivity;

public abstract class Hilt_VIPCenterFirstActivity<VB extends ViewBinding, V extends MvpView, P extends BasePresenter<V>> extends BaseMvpActivity<VB, V, P> implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;
    public Hilt_VIPCenterFirstActivity() {
        super();
        // Registered in the constructor so injection runs as soon as a context is attached, with
        // no call needed from subclasses.
        registerOnContextAvailableListener();
    }
    private void registerOnContextAvailableListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The volatile read skips the lock once the field is set; the second check under
        // componentLock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a later callback or direct call does nothing.
            // The cast requires this object to be a VIPCenterFirstActivity.
            injected = true;
            ((VIPCenterFirstActivityInjector) generatedComponent()).inject((VIPCenterFirstActivity) UnsafeCasts.unsafeCast(this));
        }
    }

}
