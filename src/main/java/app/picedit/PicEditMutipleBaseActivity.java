/*
 * Base for the multi-image MVP editor activity that ties it to a Hilt activity component. A
 * listener registered in the constructor runs injectOnce once a Context exists. injectOnce gets
 * the component through the lazily created manager and injects the activity. onCreate then
 * attaches the manager's saved-state holder for view models, and onDestroy clears it. The
 * component manager is the single state that injection, view-model setup and generatedComponent
 * share.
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

import com.elvivan.picedit.edit.PicEditMutipleActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import mvp.BasePresenter;
import mvp.MvpView;

import me.charity.core.base.activity.BaseMvpActivity;

/**
 * 多图编辑基类：首次获得 Context 时通过生成的组件注入 {@link PicEditMutipleActivity}
 */
public abstract class PicEditMutipleBaseActivity<VB extends ViewBinding, V extends MvpView, P extends BasePresenter<V>> extends BaseMvpActivity<VB, V, P> implements GeneratedComponentManagerHolder {
    /**
     * Private monitor that guards only the one-time creation of componentManager.
     */
    public final Object componentLock;

    /**
     * Volatile so the unlocked first read in componentManager sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;

    /**
     * Guards injectOnce; it is set before inject, so repeated context callbacks or a failed inject
     * never lead to a second injection.
     */
    public boolean injected;

    /**
     * Stays null when the application is not a Hilt one; onDestroy checks for that.
     */
    public SavedStateHandleHolder viewModelHolder;

    public PicEditMutipleBaseActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Registering in the constructor means the listener exists before onCreate dispatches the
        // context-available event.
        registerContextListener();
    }

    private void initViewModel() {
        // A non-Hilt application has no component, so setup stops here and the holder remains
        // null.
        if (!(getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager)) {
            return;
        }
        SavedStateHandleHolder factory = componentManager().getSavedStateHandleHolder();
        this.viewModelHolder = factory;
        // Only a holder that reports needing extras receives the activity's default creation
        // extras.
        if (factory.needsExtras()) {
            this.viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                PicEditMutipleBaseActivity.this.injectOnce();
            }
        });
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt-known view models come from Hilt, and any other view model is built by the
        // superclass factory passed in here.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the manager is created at most once, and callers after that read
        // it without locking.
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
        // The explicit cast throws ClassCastException unless this object is a
        // PicEditMutipleActivity.
        if (!this.injected) {
            this.injected = true;
            ((PicEditMutipleActivityInjector) generatedComponent()).inject((PicEditMutipleActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate has already fired the context listener, so the activity is injected
        // before the holder is set up.
        initViewModel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder viewModelHolder = this.viewModelHolder;
        if (viewModelHolder != null) {
            // Clears the holder obtained in initViewModel when the activity goes away.
            viewModelHolder.clear();
        }
    }
}
