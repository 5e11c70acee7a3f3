/*
 * Wires dependency injection into an EffectPictureVideoActivity built on the MVP base activity.
 * Construction only registers a context listener. When the context becomes available,
 * injectIfNeeded fetches the component from a lazily created, shared component manager and injects
 * this instance through the EffectPictureVideoInjector view of that component. ViewModel creation
 * goes through the same component via the default factory override.
 */
package com.elvivan.scan.toolbox.activity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.toolbox.injection.EffectPictureVideoInjector;

import me.charity.core.base.activity.BaseMvpActivity;

import mvp.base.MvpView;
import mvp.base.ProxyPresenter;

public abstract class Hilt_EffectPictureVideoActivity<VB extends ViewBinding, V extends MvpView, P extends ProxyPresenter<V>>  extends BaseMvpActivity<VB, V, P> implements GeneratedComponentManagerHolder {
    /**
     * Guarded by componentLock on first write and volatile for safe publication; it stays null
     * until componentManager is first called.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_EffectPictureVideoActivity() {
        registerContextListener();
    }

    @Override
    public final ActivityComponentManager componentManager() {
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
     * Public and not final, so a subclass can return a different manager; componentManager calls
     * it only inside the lock, at most once.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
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
     * The flag is flipped before inject runs, so a second context callback, or a re-entrant call
     * during injection, does not inject twice.
     */
    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            EffectPictureVideoInjector injector = (EffectPictureVideoInjector) generatedComponent();
            injector.inject((EffectPictureVideoActivity)UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Registered in the constructor so the listener is in place before onCreate, when the context
     * is reported and fields get injected.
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
