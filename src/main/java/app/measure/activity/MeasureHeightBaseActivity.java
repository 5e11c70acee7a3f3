package app.measure.activity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.elvivan.module.measure.height.activity.CameraMeasureHeightActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import me.charity.core.base.activity.BaseBindingActivity;

/**
 * Base for CameraMeasureHeightActivity. Injection runs from a context-available listener, and the
 * ViewModel holder is set up in onCreate and cleared in onDestroy.
 */
public abstract class MeasureHeightBaseActivity<VB extends ViewBinding> extends BaseBindingActivity<VB>
        implements GeneratedComponentManagerHolder {
    /**
     * volatile is required for the double-checked locking in getComponentManager, so other threads
     * never see a half-built manager.
     */
    public volatile ActivityComponentManager componentManager;

    public SavedStateHandleHolder viewModelHelper;

    public MeasureHeightBaseActivity() {
        // Registered in the constructor so the listener exists before onCreate. The injected
        // fields are then set before subclass onCreate code runs.
        registerContextListener();
    }

    /*
     * Lets Hilt's factory create the default ViewModels of this Activity, falling back to the
     * inherited factory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, /* delegate= */ super.getDefaultViewModelProviderFactory());
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Needs the component manager, so it only runs from onCreate, after injection. viewModelHelper
     * stays null if the application is not a GeneratedComponentManager.
     */
    public final void initViewModelHelper() {
        // Only set up the holder when the application provides the components.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder viewModelHelper = componentManager().getSavedStateHandleHolder();
            this.viewModelHelper = viewModelHelper;
            if (viewModelHelper.isInvalid()) {
                viewModelHelper.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking to make sure that we only ever end up with one component manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * The injected flag limits injection to once, even if the context listener fires again. Both
     * casts throw ClassCastException if the component or the unwrapped activity has another type.
     */
    public void injectActivity() {
        if (!injected) {
            injected = true;

            ((HeightActivityInjector) generatedComponent()).inject((CameraMeasureHeightActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    public boolean injected = false;

    // Guards the lazy creation of componentManager
    public final Object componentLock = new Object();

    // Injects as soon as a context is available.
    public final void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    /**
     * Subclasses must call super so that the holder gets initialized.
     */
    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModelHelper();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Release the holder when this Activity is destroyed.
        if (viewModelHelper != null) {
            viewModelHelper.clear();
        }
    }
}
