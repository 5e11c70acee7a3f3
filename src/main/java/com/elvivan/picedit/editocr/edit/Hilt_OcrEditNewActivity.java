/*
 * Connects the OCR edit activity to Hilt dependency injection. The constructor registers a context
 * listener, and once the context exists inject() gets the activity component through
 * componentManager() and injects the concrete OcrEditNewActivity through
 * OcrEditNewActivityEntryPoint. One lazily built component manager serves every caller, and the
 * default ViewModel factory is wrapped so that ViewModels come from the same component.
 */
package com.elvivan.picedit.editocr.edit;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import editinjection.OcrEditNewActivityEntryPoint;

import me.charity.core.base.activity.BaseBindingActivity;

public abstract class Hilt_OcrEditNewActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that a manager built under componentLock in componentManager() is seen fully
     * built by other threads.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();
    /**
     * Set by inject() before the injection call, so later context callbacks or direct calls do not
     * inject a second time.
     */
    public boolean injected = false;

    public Hilt_OcrEditNewActivity() {
        // Registering in the constructor, before any context exists, makes injection run when
        // ComponentActivity reports its context during onCreate.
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
        // Wraps the superclass factory so the component can supply ViewModels, with the superclass
        // factory kept as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((OcrEditNewActivityEntryPoint) generatedComponent()).inject((OcrEditNewActivity) UnsafeCasts.unsafeCast(this));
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
        // Double-checked creation: the unlocked check skips locking once the manager exists, and
        // the check inside the lock stops two threads from each creating one.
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
