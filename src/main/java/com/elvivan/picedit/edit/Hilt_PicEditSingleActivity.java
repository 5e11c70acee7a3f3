/*
 * Creates one ActivityComponentManager per activity, on first use, and uses the component it
 * provides to inject the activity exactly once. The constructor registers a listener, so injection
 * runs when the activity's context becomes available during creation, before subclass code reads
 * injected fields. componentManager is shared across threads through a volatile field and
 * componentLock. The injected flag stops repeat injection. The default ViewModel factory is
 * wrapped so the component's view models can be created.
 */
package com.elvivan.picedit.edit;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.picedit.inject.PicEditSingleInjector;

import mvp.MvpView;
import mvp.BasePresenter;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import me.charity.core.base.activity.BaseMvpActivity;

public abstract class Hilt_PicEditSingleActivity<VB extends ViewBinding, V extends MvpView, P extends BasePresenter<V>> extends
        BaseMvpActivity<VB, V, P> implements GeneratedComponentManagerHolder {
    // Hilt组件管理器
    public volatile ActivityComponentManager componentManager;
    // 锁对象
    public final Object componentLock = new Object();
    // 标记是否已注入
    public boolean injected = false;

    /**
     * Registering in the constructor ensures the listener is in place before context availability
     * is dispatched.
     */
    public Hilt_PicEditSingleActivity() {
        // 注册上下文可用监听器
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }

    // 实现GeneratedComponentHolder接口，提供生成的组件
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // 提供默认的ViewModel工厂
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed over as the fallback for view models the component does
        // not supply.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // 创建组件管理器
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    // 获取组件管理器
    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager is set, and
        // the second check inside the lock stops two racing threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    // 单次注入方法
    public void injectOnce() {
        if (!injected) {
            // The flag is set before inject runs, so a nested call made during injection does
            // nothing.
            injected = true;
            // The component must implement PicEditSingleInjector or this cast throws. This object
            // must also be a PicEditSingleActivity at runtime.
            Object componentObj = generatedComponent();
            ((PicEditSingleInjector) componentObj).inject(
                    (PicEditSingleActivity) UnsafeCasts.unsafeCast(this)
            );
        }
    }
}
