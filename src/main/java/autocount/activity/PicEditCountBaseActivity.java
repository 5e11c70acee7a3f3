/*
 * Hilt member injection for PicEditCountActivity, layered on a view-binding base activity. Once
 * the activity's context is available, the listener added in the constructor calls injectActivity.
 * That method gets the activity component through the lazily built ActivityComponentManager, casts
 * it to PicEditCountEntryPoint and injects this instance a single time. Subclasses can replace the
 * manager by overriding createComponentManager, while componentManager() and generatedComponent()
 * are final.
 */
package autocount.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.elvivan.autocount.count.PicEditCountActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import me.charity.core.base.activity.BaseBindingActivity;

public abstract class PicEditCountBaseActivity<VB extends ViewBinding>
        extends BaseBindingActivity<VB> implements GeneratedComponentManagerHolder{
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set before calling into the entry point, so a repeat call to injectActivity returns without
     * injecting.
     */
    public boolean injected = false;

    public PicEditCountBaseActivity() {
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
        // Double-checked locking on componentLock; the volatile field makes the published manager
        // visible to readers that skip the lock.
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
            PicEditCountEntryPoint app = (PicEditCountEntryPoint) generatedComponent();
            // Throws ClassCastException unless this object is a PicEditCountActivity.
            app.injectPicEditCount((PicEditCountActivity) UnsafeCasts.unsafeCast(this));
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
