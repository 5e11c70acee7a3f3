/*
 * Gives an MVP activity base the same Hilt injection path as the binding base. A context-available
 * listener set up in the constructor calls inject() once. inject() casts the component from the
 * lazily created manager to PicEditMultipleInjector and injects this instance as a
 * PicEditMutipleActivity. The default view-model factory is wrapped by Hilt's activity factory
 * around the superclass factory.
 */
package app.picedit.inject;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.elvivan.picedit.edit.PicEditMutipleActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import mvp.MvpView;
import mvp.BasePresenter;

import me.charity.core.base.activity.BaseMvpActivity;

public abstract class InjectedMvpActivity<VB extends ViewBinding, V extends MvpView, P extends BasePresenter<V>> extends BaseMvpActivity<VB, V, P>
		implements GeneratedComponentManagerHolder {

	/**
	 * Volatile because componentManager() reads it outside the lock and needs to see a fully
	 * constructed manager.
	 */
	public volatile ActivityComponentManager componentManager;
	public final Object componentLock = new Object();
	/**
	 * Not guarded by a lock; it only stops repeat calls of inject() from injecting twice.
	 */
	public boolean injected = false;

	public InjectedMvpActivity() {
		setupContextListener();
	}

	private void setupContextListener() {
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
		if (componentManager == null) {
			synchronized (componentLock) {
				// Re-checked under componentLock, so concurrent first calls create exactly one
				// manager.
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
			PicEditMultipleInjector picEditMultipleInjector = ((PicEditMultipleInjector) generatedComponent());
			// The result is assigned to PicEditMutipleActivity, so any other concrete subclass
			// fails with ClassCastException.
			PicEditMutipleActivity picEditMutipleActivity = UnsafeCasts.unsafeCast(this);
			picEditMultipleInjector.inject(picEditMutipleActivity);
		}
	}

}
