/*
 * Wires Hilt injection into an activity that uses ViewBinding. The constructor registers a
 * context-available listener, so injection through DocumentOutFileComponent happens once, when the
 * activity's context becomes available. The component manager is created lazily under a lock. In
 * onCreate, when the application is a GeneratedComponentManager, the manager's
 * SavedStateHandleHolder is given the default ViewModel creation extras, and onDestroy clears it.
 * ViewModels come from Hilt's activity factory, which wraps the superclass default.
 */
package com.elvivan.implement_module_function.document_results;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import document.results.injection.DocumentOutFileComponent;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import me.charity.core.base.activity.BaseBindingActivity;

public abstract class Hilt_DocumentOutFileActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManagerHolder {

	/**
	 * Volatile so that the unlocked first read in componentManager() sees a fully built manager.
	 */
	public volatile ActivityComponentManager componentManager;

	public final Object componentLock = new Object();

	public boolean injected = false;

	public Hilt_DocumentOutFileActivity() {
		// Registered in the constructor so the listener is in place before the context becomes
		// available.
		registerInjectionListener();
	}

	public ActivityComponentManager createComponentManager() {
		return new ActivityComponentManager(this);
	}

	public SavedStateHandleHolder lifecycleHelper;

	public final void initExtras() {
		// Extras are set up only under a GeneratedComponentManager. Otherwise lifecycleHelper stays
		// null.
		if (getApplication() instanceof GeneratedComponentManager) {
			lifecycleHelper = componentManager().getSavedStateHandleHolder();
			// Extras are supplied only while the holder reports itself invalid, so an already
			// valid holder keeps its existing extras.
			if (lifecycleHelper.isInvalid()){
				lifecycleHelper.setExtras(getDefaultViewModelCreationExtras());
			}
		}
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getActivityFactory(
				this, super.getDefaultViewModelProviderFactory());
	}

	public final void registerInjectionListener() {
		addOnContextAvailableListener(new OnContextAvailableListener() {
			@Override
			public void onContextAvailable(Context context) {
				injectIfNeeded();
			}
		});
	}

	/** Returns the generated {@link ActivityComponentManager}. */
	@Override
	public final ActivityComponentManager componentManager() {
		// Double-checked locking: only one thread builds the manager, and later calls skip the
		// lock.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	/**
	 * Returns the component held by the component manager.
	 */
	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	public void injectIfNeeded() {
		if (!injected) {
			// Set before injecting, so repeated context callbacks inject only once.
			injected = true;
			DocumentOutFileComponent activityComponentManager = (DocumentOutFileComponent) generatedComponent();
			DocumentOutFileComponent uiComponent = activityComponentManager;
			uiComponent.inject((DocumentOutFileActivity) UnsafeCasts.unsafeCast(this));
		}
	}

	@CallSuper
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initExtras();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// lifecycleHelper is null when initExtras found no GeneratedComponentManager application,
		// so there is nothing to clear.
		if (lifecycleHelper != null) {
			lifecycleHelper.clear();
		}
	}
}
