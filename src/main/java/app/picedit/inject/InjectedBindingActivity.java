/*
 * Adds Hilt field injection to a view-binding activity base. The constructor registers a
 * context-available listener that calls inject(). inject() gets the activity component through a
 * lazily built ActivityComponentManager, casts it to PicEditActivityInjector and injects this
 * instance as a PicEditActivity. View models are created through Hilt's activity factory, so they
 * resolve against the same component.
 */
package app.picedit.inject;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.elvivan.picedit.edit.PicEditActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import me.charity.core.base.activity.BaseBindingActivity;

public abstract class InjectedBindingActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManagerHolder {

	/**
	 * Volatile so that the double-checked lock in componentManager() shows other threads a fully
	 * built manager.
	 */
	public volatile ActivityComponentManager componentManager;
	public final Object componentLock = new Object();
	/**
	 * Set before injecting, so a second context callback returns early instead of injecting twice.
	 */
	public boolean injected = false;

	public InjectedBindingActivity() {
		// Registering here means injection runs as soon as a context exists, before the activity
		// reads injected fields.
		setupContextListener();
	}

	public final void setupContextListener() {
		addOnContextAvailableListener(new OnContextAvailableListener() {
			@Override
			public void onContextAvailable(Context context) {
				inject();
			}
		});
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}


	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getActivityFactory(
				this,
				super.getDefaultViewModelProviderFactory());
	}

	public ActivityComponentManager createComponentManager() {
		return new ActivityComponentManager(this);
	}

	@Override
	public final ActivityComponentManager componentManager() {
		// The first check skips the lock once the manager exists; the second check, under the
		// lock, stops two racing threads from each building one.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	public void inject() {
		if (!injected) {
			injected = true;
			PicEditActivityInjector picEditActivityInjector = ((PicEditActivityInjector) generatedComponent());
			// The assignment casts to PicEditActivity, so a subclass of any other type throws
			// ClassCastException here.
			PicEditActivity activity = UnsafeCasts.unsafeCast(InjectedBindingActivity.this);
			picEditActivityInjector.inject(activity);

		}
	}

}
