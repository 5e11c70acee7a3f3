package com.elvivan.implement_module_function.document_results;

import managers.ViewModelHolder;
import managers.ComponentManager;

import document.results.injection.DocumentOutFileComponent;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import hiltsupport.ComponentApplication;
import hiltsupport.ComponentSupport;
import hiltsupport.ComponentOwner;

import me.charity.core.base.activity.BaseBindingActivity;

public abstract class Hilt_DocumentOutFileActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements ComponentOwner {

	public volatile ComponentManager componentManager;

	public final Object componentLock = new Object();

	public boolean injected = false;

	/**
	 * Registered in the constructor, so injection runs as soon as a context becomes available,
	 * ahead of the rest of onCreate.
	 */
	public Hilt_DocumentOutFileActivity() {
		registerInjectionListener();
	}

	public ComponentManager createComponentManager() {
		return new ComponentManager(this);
	}

	public ViewModelHolder lifecycleHelper;

	public final void initExtras() {
		// Extras are set up only under a ComponentApplication. Otherwise lifecycleHelper stays
		// null.
		if (getApplication() instanceof ComponentApplication) {
			lifecycleHelper = getComponentManager().getLifecycleHelper();
			if (lifecycleHelper.isNeeded()){
				lifecycleHelper.initialize(getDefaultViewModelCreationExtras());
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

	/** Returns the generated {@link ComponentManager}. */
	@Override
	public final ComponentManager getComponentManager() {
		// Double-checked locking: the volatile field plus the lock create exactly one manager.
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
		return getComponentManager().generatedComponent();
	}

	public void injectIfNeeded() {
		if (!injected) {
			// The flag is set before injecting, so a repeated context callback does not inject
			// twice.
			injected = true;
			DocumentOutFileComponent activityComponentManager = (DocumentOutFileComponent) generatedComponent();
			DocumentOutFileComponent uiComponent = activityComponentManager;
			uiComponent.inject((DocumentOutFileActivity) ComponentSupport.support(this));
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
		// lifecycleHelper is null when initExtras skipped setup.
		if (lifecycleHelper != null) {
			lifecycleHelper.clear();
		}
	}
}
