/*
 * Adds Hilt member injection for CountEditActivity on top of a view-binding base activity.
 * Construction registers a context-available listener, and its callback calls injectActivity,
 * which obtains the activity component through componentManager(), casts it to CountEditEntryPoint
 * and injects this instance once. The ActivityComponentManager is built by the overridable
 * createComponentManager on first use and cached in a volatile field guarded by componentLock.
 */
package autocount.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.elvivan.autocount.count.CountEditActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import me.charity.core.base.activity.BaseBindingActivity;

public abstract class CountEditBaseActivity<VB extends ViewBinding>
        extends BaseBindingActivity<VB> implements GeneratedComponentManagerHolder{
    /**
     * Stays null until the first componentManager() call; volatile so other threads never see a
     * partly built manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public CountEditBaseActivity() {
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
        // Rechecked under componentLock so that only one manager is created even when threads race
        // here.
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
            CountEditEntryPoint app = (CountEditEntryPoint) generatedComponent();
            // The cast holds only when this object is a CountEditActivity; otherwise a
            // ClassCastException is thrown.
            app.injectCountEdit((CountEditActivity) UnsafeCasts.unsafeCast(this));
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
