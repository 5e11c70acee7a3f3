/*
 * Base MVP activity that wires Hilt field injection and view-model support into its subclasses.
 * The constructor registers a context-available listener, and that listener injects the activity
 * exactly once through a component taken from a lazily created ActivityComponentManager. onCreate
 * then obtains the saved-state holder from the same manager, and onDestroy clears it. The
 * view-model factory is wrapped so that Hilt can supply view models for this activity.
 */
package document.results.injection;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import me.charity.core.base.activity.BaseMvpActivity;

import mvp.BasePresenter;
import mvp.MvpView;

public abstract class DocumentResultsBaseActivity<VB extends ViewBinding, V extends MvpView, P extends BasePresenter<V>>
        extends BaseMvpActivity<VB, V, P>
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Created on first use by componentManager(); volatile so the double-checked read there sees a
     * fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public SavedStateHandleHolder viewModelComponent;
    /**
     * Guards injectActivity so that a repeated context callback does not inject the fields a
     * second time.
     */
    public boolean injected;

    public DocumentResultsBaseActivity() {
        componentLock = new Object();
        injected = false;
        // Injection runs once the activity has a context, during super.onCreate, so subclass code
        // after that call sees injected fields.
        registerContextListener();
    }

    private void initViewModelComponent() {
        // The holder is used only under a GeneratedComponentManager; otherwise it stays null.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.viewModelComponent = this.componentManager().getSavedStateHandleHolder();
            // Creation extras are attached only while the holder reports itself invalid, so a
            // holder that already has them is left as it is.
            if (this.viewModelComponent.isInvalid()) {
                this.viewModelComponent.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                DocumentResultsBaseActivity.this.injectActivity();
            }
        });
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models created for this activity can come from
        // the Hilt component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public void injectActivity() {
        if (!this.injected) {
            // The flag is set before inject runs, so a reentrant call during injection returns
            // without injecting again.
            this.injected = true;
            Object generatedComponent = this.generatedComponent();
            ((DocumentResultsComponent)generatedComponent).inject(UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point the context listener has already built the
        // component manager.
        this.initViewModelComponent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder viewModelComponent = this.viewModelComponent;
        // Null when the application was not a GeneratedComponentManager.
        if (viewModelComponent != null) {
            viewModelComponent.clear();
        }

    }
}
