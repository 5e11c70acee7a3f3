/*
 * Hilt wiring for ViewBinding activities of the link-to-text show screen. A context listener added
 * in the constructor injects members once through ToolsLinkToTextShowInjector, with the instance
 * cast to ToolsLinkToTextShowActivity. The component manager is created lazily under a lock.
 * onCreate fetches the saved-state holder, which onDestroy clears.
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

import com.elvivan.scan.toolbox.activity.ToolsLinkToTextShowActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import me.charity.core.base.activity.BaseBindingActivity;

/**
 * @desc 用于注入ViewBinding形式的Activity
 */
public abstract class HiltLinkToTextShowBindingActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManagerHolder {

    /**
     * Lock object used only while first creating componentManager.
     */
    public final Object componentLock;
    /**
     * Volatile, so threads reading outside the lock see a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Prevents injectOnce from injecting the same instance twice.
     */
    public boolean injected;
    public SavedStateHandleHolder savedStateHandleHolder;

    public HiltLinkToTextShowBindingActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Done in the constructor so injection is armed before onCreate dispatches the
        // context-available event.
        this.registerInjectListener();
    }

    /**
     * 重写DefaultViewModelProviderFactory
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory: Hilt ViewModels come from this activity's component, and
        // the rest go to the wrapped delegate.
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
        // Only a GeneratedComponentManager yields a holder; otherwise the field stays null and
        // onDestroy checks for that.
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
        // The outer check avoids locking once the manager exists. The inner check stops a second
        // thread that waited on the lock from building another manager.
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
            // Flipped before the inject call, so a second context callback returns without
            // injecting.
            injected = true;
            ((ToolsLinkToTextShowInjector) generatedComponent())
                    .inject((ToolsLinkToTextShowActivity) UnsafeCasts.unsafeCast(this));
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
        // Holder setup needs the component, which is reached through componentManager and was
        // already used when injection ran.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null if the application is not a GeneratedComponentManager.
        if (savedStateHandleHolder != null) savedStateHandleHolder.clear();
    }

}
