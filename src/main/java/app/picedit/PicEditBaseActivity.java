/*
 * Base for the single-image editor activity that connects it to a Hilt activity component. The
 * constructor registers a context listener. Once a Context exists, that listener calls injectOnce,
 * which asks the lazily built component manager for the component and injects the activity.
 * onCreate then links the manager's saved-state holder for view models, and onDestroy clears it.
 * componentManager, injectOnce, generatedComponent and initViewModel all share the one manager
 * instance.
 */
package app.picedit;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.elvivan.picedit.edit.PicEditActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import me.charity.core.base.activity.BaseBindingActivity;

/**
 * 图片编辑基类：首次获得 Context 时通过生成的组件注入 {@link PicEditActivity}
 */
public abstract class PicEditBaseActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManagerHolder {
    /**
     * Dedicated monitor used only for the double-checked creation in componentManager.
     */
    public final Object componentLock;

    /**
     * Volatile so that a manager built under the lock is seen fully by threads that read it
     * without taking the lock.
     */
    public volatile ActivityComponentManager componentManager;

    /**
     * Set before inject runs, so a second context callback does not inject again; the flag stays
     * true even if inject throws.
     */
    public boolean injected;

    /**
     * Null until initViewModel runs with a Hilt application; onDestroy clears it only if it was
     * set.
     */
    public SavedStateHandleHolder viewModelHolder;

    /**
     * The listener is registered here, before any onCreate, so it cannot miss the moment the
     * context becomes available.
     */
    public PicEditBaseActivity() {
        this.componentLock = new Object();
        this.injected = false;
        registerContextListener();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory: Hilt builds the view models it knows, and all others fall
        // back to the wrapped factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final void initViewModel() {
        // Without a Hilt application there is no component to ask, so the holder stays null and
        // onDestroy skips it.
        if (!(getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager)) {
            return;
        }
        SavedStateHandleHolder factory = componentManager().getSavedStateHandleHolder();
        this.viewModelHolder = factory;
        // Extras are supplied only when the holder reports it needs them, using the activity's
        // default creation extras.
        if (factory.needsExtras()) {
            this.viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Check, lock, check again: only the first caller builds the manager, and later callers
        // never take the lock.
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
        // The cast to PicEditActivity throws ClassCastException if a subclass is another activity
        // type.
        if (!this.injected) {
            this.injected = true;
            ((PicEditActivityInjector) generatedComponent()).inject((PicEditActivity) UnsafeCasts.unsafeCast(this));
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
        return componentManager().generatedComponent();
    }

    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which has already dispatched the context listener, so
        // injection is done before the holder is linked.
        initViewModel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder viewModelHolder = this.viewModelHolder;
        if (viewModelHolder != null) {
            // Clears the holder set in initViewModel once the activity is destroyed.
            viewModelHolder.clear();
        }
    }
}
