/*
 * Base for ViewBinding activities that wires Hilt by hand. The constructor registers a context
 * listener that injects members once. A lazily built ActivityComponentManager supplies the
 * component. onCreate attaches the saved-state holder, and onDestroy clears it. Injection goes
 * through the ToolsMd5Injector entry point, with the instance cast to ToolsMd5Activity.
 */
package app.toolbox.injection;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.elvivan.scan.toolbox.activity.ToolsMd5Activity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import me.charity.core.base.activity.BaseBindingActivity;

/**
 * @desc 用于注入ViewBinding形式的Activity
 */
public abstract class HiltBindingActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManagerHolder {

    /**
     * Monitor for the double-checked creation of componentManager.
     */
    public final Object componentLock;
    /**
     * Volatile, so a manager built under the lock is fully visible to threads that read it without
     * locking.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Keeps injectOnce to at most one injection per instance.
     */
    public boolean injected;
    public SavedStateHandleHolder savedStateHandleHolder;

    public HiltBindingActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Registered here so the listener is already in place when the framework dispatches
        // context availability during onCreate.
        this.registerInjectListener();
    }

    /**
     * 重写DefaultViewModelProviderFactory
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt ViewModels are built from the activity component; all others fall through to the
        // superclass factory passed as the delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }


    /**
     * 创建ComponentManager
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * 获取ViewModelHolder并初始化
     */
    public final void initSavedStateHandleHolder() {
        // Only a GeneratedComponentManager gets a holder; otherwise savedStateHandleHolder stays null,
        // which onDestroy allows for.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder viewModelHolder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = viewModelHolder;
            if (viewModelHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // If two threads both see null, the first to take the lock creates the manager and the
        // second finds it set on the inner check, so only one manager is kept.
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
     * 添加接口回调，在onCreate之前完成注入
     */
    public final void registerInjectListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }

    /**
     * 注入当前Activity的成员
     */
    public void injectOnce() {
        if (!injected) {
            // Set before injecting, so a repeated or re-entrant callback skips a second injection.
            injected = true;
            ((ToolsMd5Injector) generatedComponent())
                    .inject((ToolsMd5Activity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which time the context listener has already injected the
        // members.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the application is not a GeneratedComponentManager.
        if (savedStateHandleHolder != null) savedStateHandleHolder.clear();
    }

}
