/*
 * Gives the camera fragment Hilt dependency injection through a fragment component manager. On
 * attach it wraps the host context, creates one component manager on first use, and injects the
 * fragment once. `getContext` and the layout inflater hand out the wrapped context, so lookups and
 * inflated views resolve through the fragment's component. The view-model factory is routed
 * through Hilt's defaults. Injection depends on one of the `onAttach` callbacks running first.
 */
package com.elvivan.implement_module_camera.fragment;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.elvivan.implement_module_camera.base.BaseCameraFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import injection.CameraFragmentInjector;
import mvp.MvpView;
import mvp.BasePresenter;

public abstract class Hilt_CameraFragment<VB extends ViewBinding, V extends MvpView, P extends BasePresenter<V>> extends BaseCameraFragment<VB, V, P> implements GeneratedComponentManagerHolder {
   public ContextWrapper componentContext;

   public boolean injected;

   public boolean isHiltContext;

   public final Object componentLock = new Object();

   public volatile FragmentComponentManager componentManager;

   public Hilt_CameraFragment() {
      this.injected = false;
   }

   /**
    * The wrapper is built only once and kept. `isHiltContext` is true when the get-context fix is
    * disabled; `getContext` then keeps returning the wrapper even after the base context becomes
    * null.
    */
   private void createComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public final FragmentComponentManager componentManager() {
      // Double-checked locking: the volatile field lets the unlocked read see a fully built
      // manager, and the lock keeps racing threads from each creating one.
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   @Override
   public Context getContext() {
      // Once detached, the base context is null, so this returns null unless the fix flag recorded
      // in `isHiltContext` is set.
      if (!this.isHiltContext && super.getContext() == null) {
         return null;
      }
      this.createComponentContext();
      return this.componentContext;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   public void injectIfNecessary() {
      // The flag is set before `inject` runs, so a repeat attach or re-entrant call skips
      // injection. The cast assumes this instance is a `CameraFragment`.
      if (!this.injected) {
         this.injected = true;
         ((CameraFragmentInjector)this.generatedComponent()).inject((CameraFragment) UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   @CallSuper
   public void onAttach(Context context) {
      super.onAttach(context);
      this.createComponentContext();
      this.injectIfNecessary();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Each inflated view gets a context that resolves to this fragment's component rather than
      // only the activity's.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   @CallSuper
   @MainThread
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentContext;
      // The wrapper keeps the first attach's context, so attaching again to a different activity
      // fails this check.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.createComponentContext();
      this.injectIfNecessary();
   }
}
