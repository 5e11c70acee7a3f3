/*
 * Adds Hilt field injection and view-model support to a view-binding activity base. A
 * context-available listener from the constructor triggers injectOnce. injectOnce gets the
 * component of the ActivityComponentManager, created on first use, and calls
 * PicEditCountInjector.inject with this instance. onCreate then stores the manager's
 * SavedStateHandleHolder in viewModelHolder, which onDestroy clears.
 */
package injection.countactivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.elvivan.autocount.count.PicEditCountActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import me.charity.core.base.activity.BaseBindingActivity;

public abstract class PicEditCountBaseActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManagerHolder {

    /**
     * Volatile because componentManager() reads it first without the lock and must see a fully
     * created manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder viewModelHolder;


    public PicEditCountBaseActivity() {
        // Registered during construction so the callback is already attached when context
        // availability is dispatched.
        registerContextListener();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wrapping the inherited factory lets Hilt view models come from the activity component
        // while other view models still use the inherited one.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final void initViewModel() {
        // Outside a GeneratedComponentManager viewModelHolder stays null, hence the null check in
        // onDestroy.
        if (getApplication() instanceof GeneratedComponentManager) {
            ActivityComponentManager componentManager = componentManager();
            viewModelHolder = componentManager.getSavedStateHandleHolder();
            // An invalid holder receives the default creation extras; a valid holder keeps its
            // own.
            if (viewModelHolder.isInvalid()) {
                viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Returns the component manager, creating it once under a lock.
     */
    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                // Inner check under the lock: a thread that waited while another created the
                // manager reuses that manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Injects the Activity fields once; later calls do nothing.
     */
    public void injectOnce() {
        if (!injected) {
            // Set before inject so repeated or nested calls do nothing. Throws ClassCastException
            // unless the component implements PicEditCountInjector and this object is a
            // PicEditCountActivity.
            injected = true;
            ((PicEditCountInjector) generatedComponent()).inject((PicEditCountActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Registers a {@link OnContextAvailableListener} that will call {@link #injectOnce()}.
     */
    public final void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }

    /**
     * Returns the generated component held by the component manager.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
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
        if (viewModelHolder != null) {
            viewModelHolder.clear();
        }
    }
}
