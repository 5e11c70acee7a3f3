/*
 * Base activity that adds Hilt injection to an MVP activity with view binding. The constructor
 * registers a context-available listener, which calls injectIfNeeded. That method gets the
 * generated component through componentManager, which lazily builds one ActivityComponentManager
 * per instance. It then injects the activity through DocumentResultsEntryPoint.
 */
package evlelin;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import mvp.base.MvpView;
import mvp.base.ProxyPresenter;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.elvivan.implement_module_function.document_results.DocumentResultsActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import me.charity.core.base.activity.BaseMvpActivity;

public abstract class BaseDocumentResultsActivity<VB extends ViewBinding, V extends MvpView, P extends ProxyPresenter<V>> extends BaseMvpActivity<VB, V, P> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked null check in componentManager sees a fully published manager.
     */
    public volatile ActivityComponentManager activityComponent;
    public final Object componentLock = new Object();
    /**
     * Guards injectIfNeeded; the code only ever sets it to true and never clears it.
     */
    public boolean injected = false;

    public BaseDocumentResultsActivity() {
        // Registered in the constructor so injection is triggered as soon as the context becomes
        // available.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                BaseDocumentResultsActivity.this.injectIfNeeded();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the second check inside the lock stops two threads from each
        // creating a manager.
        if (activityComponent == null) {
            synchronized (componentLock) {
                if (activityComponent == null) {
                    activityComponent = createComponentManager();
                }
            }
        }
        return activityComponent;
    }

    // Injects the activity once, as soon as its context is available
    public void injectIfNeeded() {
        if (!injected) {
            // Set before the inject call, so a repeated or re-entrant callback does not inject
            // twice. The casts require this instance to be a DocumentResultsActivity.
            injected = true;
            ((DocumentResultsEntryPoint) generatedComponent()).injectActivity((DocumentResultsActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
