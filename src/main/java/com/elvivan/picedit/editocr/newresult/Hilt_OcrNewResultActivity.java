/*
 * Connects the OCR new-result activity to Hilt injection. The constructor registers a listener
 * that calls inject() once the activity's context is available. inject() asks componentManager()
 * for the activity component, casts it to OcrNewResultActivityInjector and injects the concrete
 * OcrNewResultActivity. The manager is created once and reused, and ViewModel creation goes
 * through a factory backed by the same component.
 */
package com.elvivan.picedit.editocr.newresult;

import app.ocr.inject.OcrNewResultActivityInjector;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import me.charity.core.base.activity.BaseBindingActivity;

public abstract class Hilt_OcrNewResultActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that other threads never see a partly built manager after componentManager()
     * publishes it.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();
    /**
     * Guards inject(): it flips to true before the first injection, so repeated context callbacks
     * are no-ops.
     */
    public boolean injected = false;

    public Hilt_OcrNewResultActivity() {
        // Hooking the context listener here ensures inject() runs when ComponentActivity
        // dispatches context availability in onCreate.
        registerContextListener();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed through as the fallback for ViewModels the component
        // does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((OcrNewResultActivityInjector) generatedComponent()).inject((OcrNewResultActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    public final void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // First check avoids locking on the common path; the second check under componentLock
        // makes sure only one manager is created even with concurrent first calls.
        if (null == componentManager) {
            synchronized (componentLock) {
                if (null == componentManager) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

}
