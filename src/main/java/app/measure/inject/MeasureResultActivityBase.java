/*
 * Gives the result camera activity the same lazy Hilt wiring. The constructor adds a context
 * listener whose callback runs inject, which casts the generated component to
 * ResultActivityComponent and fills the activity's members. componentManager creates the
 * ActivityComponentManager on first demand, and generatedComponent reads through it. The default
 * ViewModel factory is wrapped by Hilt's activity factory around the superclass factory.
 */
package app.measure.inject;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.elvivan.module.measure.height.activity.CameraMeasureResultActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import me.charity.core.base.activity.BaseBindingActivity;

public abstract class MeasureResultActivityBase<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManagerHolder {

    /**
     * volatile pairs with the locked creation, so lock-free readers never see a partly built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public MeasureResultActivityBase() {
        initContextListener();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Member injection runs only once, on the first available context.
    public void inject() {
        if (!injected) {
            // Setting the flag first means a later or re-entrant context callback returns without
            // touching the component.
            injected = true;
            ((ResultActivityComponent) generatedComponent()).inject((CameraMeasureResultActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    public final void initContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under componentLock because another thread may have created the
                // manager between the unlocked check and acquiring the lock.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
