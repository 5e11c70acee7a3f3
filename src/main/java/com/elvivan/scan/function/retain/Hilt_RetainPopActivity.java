/*
 * Hilt base class that injects RetainPopActivity through RetainPopComponent and ties its
 * ViewModels to the activity's component. The constructor registers a context-available listener,
 * so inject() runs once a context exists, ahead of the subclass's own onCreate code. onCreate then
 * fetches the SavedStateHandleHolder and onDestroy clears it. The ActivityComponentManager is
 * created lazily and shared by componentManager(), generatedComponent() and injectIfNeeded().
 */
package com.elvivan.scan.function.retain;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import mvp.BasePresenter;
import mvp.MvpView;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import retainpop.RetainPopComponent;

import me.charity.core.base.activity.BaseMvpActivity;

public abstract class Hilt_RetainPopActivity<VB extends ViewBinding, V extends MvpView, P extends BasePresenter<V>> extends BaseMvpActivity<VB, V, P> implements GeneratedComponentManagerHolder {
    /**
     * componentLock serialises the first creation of componentManagerInstance; the volatile field
     * lets other threads see the created manager without taking the lock.
     */
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManagerInstance;
    /**
     * Guards inject so the component's inject call happens at most once per activity instance,
     * even if inject is called again later.
     */
    public boolean injected = false;
    public SavedStateHandleHolder viewModelComponent;

    public Hilt_RetainPopActivity() {
        registerContextListener();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt-aware ViewModels can be built, with the default
        // factory as the fallback.
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_RetainPopActivity.this.inject();
            }
        });
    }

    private void injectIfNeeded() {
        // Only a GeneratedComponentManager gets a SavedStateHandleHolder. Otherwise viewModelComponent stays
        // null and onDestroy skips clear().
        if (getApplication() instanceof GeneratedComponentManager) {
            ActivityComponentManager componentManager = componentManager();
            this.viewModelComponent = componentManager.getSavedStateHandleHolder();
            if (this.viewModelComponent.isInvalid()) {
                this.viewModelComponent.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once a manager exists, and the
        // inner check stops two racing threads from each creating one.
        if (this.componentManagerInstance == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = createComponentManager();
                }
            }
        }
        return this.componentManagerInstance;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // The flag is set before injecting; the unchecked cast assumes this object is a
        // RetainPopActivity.
        this.injected = true;
        ((RetainPopComponent) generatedComponent()).inject((RetainPopActivity) UnsafeCasts.unsafeCast(this));
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point the context listener has already called
        // inject.
        injectIfNeeded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder viewModelHolder = this.viewModelComponent;
        if (viewModelHolder != null) {
            viewModelHolder.clear();
        }
    }
}
