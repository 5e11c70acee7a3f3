/*
 * Gives an MVP base activity Hilt member injection for AutoCountActivity. The constructor
 * registers a context-available listener whose callback runs injectActivity, which casts the
 * generated activity component to AutoCountEntryPoint and injects this instance. That component
 * comes from one ActivityComponentManager created lazily on first request and reused afterwards.
 * The default ViewModel factory is wrapped by Hilt's activity factory.
 */
package autocount.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.elvivan.autocount.count.AutoCountActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import me.charity.core.base.activity.BaseMvpActivity;

import mvp.base.MvpView;
import mvp.base.ProxyPresenter;

public abstract class AutoCountMvpActivity<VB extends ViewBinding, V extends MvpView,
        P extends ProxyPresenter<V>> extends BaseMvpActivity<VB, V, P>
        implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set before injecting, so later or re-entrant calls to injectActivity do nothing.
     */
    public boolean injected = false;

    public AutoCountMvpActivity() {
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
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the locked recheck keeps two racing threads from creating two managers.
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
            AutoCountEntryPoint app = (AutoCountEntryPoint) generatedComponent();
            // Throws ClassCastException unless the runtime object is an AutoCountActivity.
            app.injectAutoCount((AutoCountActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    // Injection runs once the activity's context becomes available.
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }
}
