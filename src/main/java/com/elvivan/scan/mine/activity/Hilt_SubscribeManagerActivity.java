/*
 * Injects this activity's dependencies through Hilt as soon as its context becomes available, and
 * sends default ViewModel creation through Hilt's activity factory. One component manager is
 * created lazily and shared between generatedComponent and injectActivity, which casts the
 * component to the injector. The injected flag stops a second injection.
 */
package com.elvivan.scan.mine.activity;


import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import mvp.base.MvpView;
import mvp.base.ProxyPresenter;

import me.charity.core.base.activity.BaseMvpActivity;

public abstract class Hilt_SubscribeManagerActivity<VB extends ViewBinding, V extends MvpView, P extends ProxyPresenter<V>>
        extends BaseMvpActivity<VB, V, P> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that double-checked locking publishes a fully built manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_SubscribeManagerActivity() {
        // Registering in the constructor, before any context exists, lets injection run the moment
        // the context is attached.
        addContextAvailableListener();
    }

    private void addContextAvailableListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passing the parent factory as the delegate lets non-Hilt ViewModels fall back to default
        // creation.
        return DefaultViewModelFactories.getActivityFactory(
                this, /* delegateFactory= */ super.getDefaultViewModelProviderFactory());
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The unlocked check skips locking once the manager exists, and the second check inside
        // the lock stops two threads each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void injectActivity() {
        if (!injected) {
            injected = true;
            // Both casts assume the component implements the injector and this object is a
            // SubscribeManagerActivity, or a ClassCastException follows.
            SubscribeManagerActivity_GeneratedInjector injector = ((SubscribeManagerActivity_GeneratedInjector) this.generatedComponent());
            SubscribeManagerActivity subscribeManagerActivity = (SubscribeManagerActivity)  UnsafeCasts.unsafeCast(this);
            injector.inject(subscribeManagerActivity);
        }
    }
}
