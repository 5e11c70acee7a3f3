/*
 * Gives a view-binding base activity Hilt member injection for CountResultActivity. The listener
 * registered in the constructor calls injectActivity, which resolves the activity component via
 * componentManager(), casts it to CountResultEntryPoint and injects this instance, guarded by the
 * injected flag so it happens once. The component manager is created on demand by
 * createComponentManager. ViewModel creation goes through Hilt's wrapper around the superclass
 * factory.
 */
package autocount.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.elvivan.autocount.count.CountResultActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import me.charity.core.base.activity.BaseBindingActivity;

public abstract class CountResultBaseActivity<VB extends ViewBinding>
        extends BaseBindingActivity<VB> implements GeneratedComponentManagerHolder{
    public volatile ActivityComponentManager componentManager;

    /**
     * Guards only the creation of componentManager; reads after creation skip it.
     */
    public final Object componentLock = new Object();

    public boolean injected = false;

    public CountResultBaseActivity() {
        registerContextListener();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Recheck under the lock: two threads that both saw null would otherwise each build a
        // manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void injectActivity() {
        if (!injected) {
            injected = true;
            CountResultEntryPoint app = (CountResultEntryPoint) generatedComponent();
            // Valid only when the runtime class is CountResultActivity or a subclass of it; any
            // other type fails with ClassCastException.
            app.injectCountResult((CountResultActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    // Injection runs once the activity's context becomes available.
    public final void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }
}
