package app.picedit;

import managers.ComponentManager;
import managers.ViewModelHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.elvivan.picedit.edit.PicEditActivity;

import components.ComponentOwner;
import components.ComponentSupport;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import me.charity.core.base.activity.BaseBindingActivity;

/**
 * 图片编辑基类：首次获得 Context 时通过生成的组件注入 {@link PicEditActivity}
 */
public abstract class PicEditBaseActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements ComponentOwner {
    public final Object componentLock;

    public volatile ComponentManager componentManager;

    public boolean injected;

    public ViewModelHolder viewModelHolder;

    public PicEditBaseActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Called from the constructor; the method is final so no subclass override runs before
        // that subclass's fields are set.
        registerContextListener();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, which stays the fallback for ViewModels the wrapper does
        // not create.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    public final void initViewModel() {
        if (!(getApplication() instanceof components.ComponentApplication)) {
            // Without a ComponentApplication, viewModelHolder stays null, and onDestroy checks for
            // that.
            return;
        }
        ViewModelHolder factory = getComponentManager().getViewModelHolder();
        this.viewModelHolder = factory;
        if (factory.needsExtras()) {
            // Extras are attached only when the holder asks for them.
            this.viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final ComponentManager getComponentManager() {
        // Double-checked locking: the volatile field makes a manager built under the lock visible
        // to other threads, so it is created once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public void injectOnce() {
        if (!this.injected) {
            // Set before inject so a repeated context callback does not inject twice.
            this.injected = true;
            ((PicEditActivityInjector) generatedComponent()).inject((PicEditActivity) ComponentSupport.cast(this));
        }
    }

    public final void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                PicEditBaseActivity.this.injectOnce();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ViewModelHolder viewModelHolder = this.viewModelHolder;
        // Null when initViewModel returned early.
        if (viewModelHolder != null) {
            viewModelHolder.clear();
        }
    }
}
