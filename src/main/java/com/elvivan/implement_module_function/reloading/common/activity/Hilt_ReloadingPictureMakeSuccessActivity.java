/*
 * Connects the activity to Hilt injection. The constructor registers a listener that calls
 * inject() once the activity's context is available. inject() reads the activity component through
 * a lazily built ActivityComponentManager, casts it to PictureMakeSuccessInjector and passes in
 * this object as ReloadingPictureMakeSuccessActivity. Default ViewModel creation is also routed
 * through Hilt's activity factory.
 */
package com.elvivan.implement_module_function.reloading.common.activity;

import app.aspect.closures.PictureMakeSuccessInjector;

import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import mvp.BasePresenter;
import mvp.MvpView;

import me.charity.core.base.activity.BaseMvpActivity;

public abstract class Hilt_ReloadingPictureMakeSuccessActivity<VB extends ViewBinding, V extends MvpView, P extends BasePresenter<V>> extends BaseMvpActivity<VB, V, P> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile so that threads reading this field outside the lock in componentManager() see a
     * fully built manager.
     */
    public volatile ActivityComponentManager component;
    public final Object componentLock = new Object();
    /**
     * Set before the injector is called, so a repeated context callback does nothing and a failed
     * injection is not retried.
     */
    public boolean injected = false;

    public Hilt_ReloadingPictureMakeSuccessActivity() {
        // Registering here puts the listener in place before onCreate, where ComponentActivity
        // dispatches context availability.
        this.registerContextListener();
    }

    /**
     * Registers the context listener, needed for inject().
     */
    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (component == null) {
            synchronized (componentLock) {
                // Second check under the lock: two threads that both saw null on the first check
                // still create only one manager.
                if (component == null) {
                    component = createComponentManager();
                }
            }
        }
        return component;
    }

    /**
     * Injects the activity through the generated component, only once.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            PictureMakeSuccessInjector injector = ((PictureMakeSuccessInjector) this.generatedComponent());
            injector.inject((ReloadingPictureMakeSuccessActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
