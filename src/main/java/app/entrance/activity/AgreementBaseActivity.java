/*
 * Wires AgreementActivity into Hilt. The constructor registers a listener that calls
 * injectActivity, which reaches the component through generatedComponent and the single manager
 * cached by componentManager. onCreate then takes the saved-state holder from that same manager,
 * and onDestroy clears it. The default view model factory is also routed through Hilt.
 */
package app.entrance.activity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.elvivan.scan.entrance.activity.AgreementActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import mvp.base.ProxyPresenter;
import mvp.MvpView;

import me.charity.core.base.activity.BaseMvpActivity;

/** Injection base for AgreementActivity: builds its component lazily and injects once a context is available. */
public abstract class AgreementBaseActivity<VB extends ViewBinding, V extends MvpView, P extends ProxyPresenter<V>> extends BaseMvpActivity<VB, V, P> implements GeneratedComponentManagerHolder {

    public final Object componentManagerLock = new Object();
    /**
     * Volatile so the double-checked read in componentManager() sees a fully built manager from any
     * thread.
     */
    public volatile ActivityComponentManager cachedComponentManager;
    /**
     * Guards injectActivity so a repeated context callback does not inject the same instance
     * twice.
     */
    public boolean injected = false;
    /**
     * Set in onCreate from the component manager, and cleared but not nulled in onDestroy.
     */
    public SavedStateHandleHolder savedStateHandleHolder;


    public AgreementBaseActivity() {
        // androidx dispatches these listeners at the start of ComponentActivity.onCreate, so
        // injection normally finishes before initSavedStateHandleHolder runs.
        registerContextListener();
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the superclass factory and keeps it as the fallback for view models the
        // activity component does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // Only when the application implements GeneratedComponentManager. Otherwise the holder stays null
        // and onDestroy skips it.
        if(getApplication() instanceof GeneratedComponentManager){
            savedStateHandleHolder
                    = componentManager().getSavedStateHandleHolder();
            // Extras are supplied only while the holder reports invalid, so a holder that already
            // has them keeps its own.
            if(savedStateHandleHolder.isInvalid()){
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }


    /**
     * Runs at most once per instance; the unchecked cast holds only when this object really is an
     * AgreementActivity.
     */
    public void injectActivity() {
        if (!injected) {
            // Set before inject runs, so a nested call returns at once and a failed inject is not
            // retried.
            injected = true;
            ((AgreementActivityInjector) generatedComponent())
                    .inject((AgreementActivity) UnsafeCasts.unsafeCast(this));
        }
    }


    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(savedStateHandleHolder != null){
            savedStateHandleHolder.clear();
        }
    }

    /**
     * Called at most once per instance, under componentManagerLock, from componentManager().
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The unlocked check keeps later calls lock-free, and the locked recheck makes a waiting
        // thread reuse the first result. Example: threads A and B both see null; A builds the
        // manager under the lock; B then enters, finds it set and returns A's manager.
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
