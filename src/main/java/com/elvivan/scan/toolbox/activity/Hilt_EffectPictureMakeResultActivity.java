/*
 * Wires dependency injection into an EffectPictureMakeResultActivity built on the MVP base
 * activity, whose view-binding, view and presenter types pass through unchanged. The constructor
 * registers a context listener, and once the context exists the listener injects this instance
 * through the activity component. componentManager creates that component's manager once and
 * shares it with generatedComponent and the ViewModel factory.
 */
package com.elvivan.scan.toolbox.activity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.toolbox.injection.EffectPictureMakeResultInjector;

import me.charity.core.base.activity.BaseMvpActivity;

import mvp.base.MvpView;
import mvp.base.ProxyPresenter;

public abstract class Hilt_EffectPictureMakeResultActivity<VB extends ViewBinding, V extends MvpView, P extends ProxyPresenter<V>>  extends BaseMvpActivity<VB, V, P> implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_EffectPictureMakeResultActivity() {
        registerContextListener();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The first check avoids locking after setup; the second, under componentLock, stops
        // concurrent first calls from creating two managers.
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

    /**
     * Wraps the superclass's default factory in Hilt's activity factory, so ViewModels created
     * without an explicit factory can be supplied by the component, with the default factory kept
     * as the base.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this,super.getDefaultViewModelProviderFactory());
    }


    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            EffectPictureMakeResultInjector injector = (EffectPictureMakeResultInjector) generatedComponent();
            // unsafeCast is unchecked, so this only works when the runtime object really is an
            // EffectPictureMakeResultActivity; otherwise the explicit cast throws.
            injector.inject((EffectPictureMakeResultActivity)UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Runs from the constructor, before any context exists, so injection waits until
     * ComponentActivity reports the context during onCreate.
     */
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectIfNeeded();
            }
        });
    }
}
