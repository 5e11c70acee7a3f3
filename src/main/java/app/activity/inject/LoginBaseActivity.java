/*
 * Base for LoginActivity that lazily creates its activity component manager and injects the
 * activity's members once its context becomes available. The constructor registers a context
 * listener. When that listener fires, injectOnce gets the component from componentManager, casts
 * it to the LoginActivityInjector entry point and passes this activity to it. The class also wraps
 * the superclass ViewModel factory in Hilt's activity factory.
 */
package app.activity.inject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.elvivan.scan.entrance.activity.LoginActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import mvp.base.MvpView;
import mvp.base.ProxyPresenter;

import me.charity.core.base.activity.BaseMvpActivity;

public abstract class LoginBaseActivity<VB extends ViewBinding, V extends MvpView, P extends ProxyPresenter<V>> extends BaseMvpActivity<VB, V, P> implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that the double-checked creation in componentManager hands other threads a fully
     * built manager.
     */
    public volatile ActivityComponentManager activityComponent;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so injection runs at most once per instance, even if injectOnce is
     * called again or re-entered.
     */
    public boolean injected = false;


    public LoginBaseActivity() {
        // Registering here, in the constructor, makes injection happen as soon as the context is
        // available, before subclass code in onCreate can touch injected fields.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * componentManager calls this under componentLock at most once per instance; a subclass may
     * override it to supply another manager.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (activityComponent == null) {
            synchronized(componentLock) {
                // Checked again inside the lock, so two threads racing past the first check still
                // create only one manager.
                if (activityComponent == null) {
                    activityComponent = createComponentManager();
                }
            }
        }
        return activityComponent;
    }

    public void injectOnce() {
        if (!injected) {
            injected = true;
            LoginActivityInjector injector = (LoginActivityInjector) generatedComponent();
            // The explicit cast throws ClassCastException unless this instance is a LoginActivity.
            injector.injectLoginActivity((LoginActivity) UnsafeCasts.unsafeCast(this));
        }
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed as the fallback delegate for ViewModels that the Hilt
        // factory does not create.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }


}
