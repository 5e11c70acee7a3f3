/*
 * Provides Hilt member injection for CountModelListActivity in an MVP base activity. The
 * constructor installs a context-available listener, and when the context arrives injectActivity
 * casts the activity component to CountModelListEntryPoint and injects this instance.
 * componentManager() creates the ActivityComponentManager lazily and returns the same one
 * afterwards. getDefaultViewModelProviderFactory hands the superclass factory to Hilt so its
 * ViewModels can be created here.
 */
package autocount.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.elvivan.autocount.count.CountModelListActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import me.charity.core.base.activity.BaseMvpActivity;

import mvp.base.MvpView;
import mvp.base.ProxyPresenter;

public abstract class CountModelListMvpActivity<VB extends ViewBinding, V extends MvpView,
        P extends ProxyPresenter<V>> extends BaseMvpActivity<VB, V, P>
        implements GeneratedComponentManagerHolder{
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Flipped to true before injection, so repeated context-available callbacks never inject
     * twice.
     */
    public boolean injected = false;

    public CountModelListMvpActivity() {
        registerContextListener();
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

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory receives the superclass default factory as the fallback for
        // ViewModels it does not provide itself.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Fast path without the lock; the second null test inside it ensures only the first racing
        // caller creates the manager.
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
            CountModelListEntryPoint app = (CountModelListEntryPoint) generatedComponent();
            // Throws ClassCastException if this object is not a CountModelListActivity.
            app.injectCountModelList((CountModelListActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
