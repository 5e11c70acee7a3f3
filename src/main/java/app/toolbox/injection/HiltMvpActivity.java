/*
 * Hilt wiring for MVP activities that carry a ViewBinding, a view and a presenter. The constructor
 * arms a one-shot injection through ToolsLinkToTextInjector, casting the instance to
 * ToolsLinkToTextActivity. The component manager is built lazily with double-checked locking. The
 * saved-state holder is set in onCreate and cleared in onDestroy.
 */
package app.toolbox.injection;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.elvivan.scan.toolbox.activity.ToolsLinkToTextActivity;

import mvp.BasePresenter;
import mvp.MvpView;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import me.charity.core.base.activity.BaseMvpActivity;

public abstract class HiltMvpActivity<VB extends ViewBinding, V extends MvpView, P extends BasePresenter<V>> extends BaseMvpActivity<VB, V, P> implements GeneratedComponentManagerHolder {

    /**
     * Lock guarding the one-time creation of componentManager.
     */
    public final Object componentLock;
    /**
     * Volatile, so the unlocked first read in componentManager sees a completely built object.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Once true, injectOnce does nothing.
     */
    public boolean injected;
    public SavedStateHandleHolder savedStateHandleHolder;

    public HiltMvpActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Called from the constructor so the injection listener exists before any
        // context-available dispatch.
        this.registerInjectListener();
    }

    /**
     * 获取ViewModelHolder并初始化
     */
    private void initSavedStateHandleHolder() {
        // Only a GeneratedComponentManager produces a holder; otherwise the field remains null and
        // onDestroy skips clearing.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder viewModelHolder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = viewModelHolder;
            if (viewModelHolder.isInvalid()) {
                // Only when the holder reports itself invalid does it receive the activity's
                // default creation extras.
                savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * 添加接口回调，在onCreate之前完成注入
     */
    private void registerInjectListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }

    /**
     * 创建ComponentManager
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * 重写DefaultViewModelProviderFactory
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The Hilt factory serves ViewModels bound in the component and falls back to the
        // superclass factory for others.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // If two threads both see null, only the first to enter the lock creates the manager; the
        // second sees it on the inner check.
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
     * 注入当前Activity的成员
     */
    public void injectOnce() {
        if (!injected) {
            // Marked first, so the listener firing again cannot inject a second time.
            injected = true;
            ((ToolsLinkToTextInjector) generatedComponent())
                    .inject((ToolsLinkToTextActivity) UnsafeCasts.unsafeCast(this));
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
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) savedStateHandleHolder.clear();
    }

}
