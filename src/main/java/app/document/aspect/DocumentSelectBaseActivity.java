/*
 * MVP base activity that connects a DocumentSelectActivity to Hilt's activity component. Its
 * constructor registers a context listener that calls injectDocumentSelectActivity. That method
 * gets the component through componentManager, which creates one ActivityComponentManager lazily
 * under componentLock. It then casts the component to DocumentSelectHook and injects this activity
 * once, as tracked by injected. getDefaultViewModelProviderFactory wraps the superclass factory in
 * Hilt's activity factory.
 */
package app.document.aspect;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.elvivan.implement_module_function.pack_document.activity.DocumentSelectActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import mvp.base.MvpView;
import mvp.base.ProxyPresenter;

import me.charity.core.base.activity.BaseMvpActivity;

public abstract class DocumentSelectBaseActivity<VB extends ViewBinding, V extends MvpView, P extends ProxyPresenter<V>> extends BaseMvpActivity<VB, V, P> implements GeneratedComponentManagerHolder {
   /**
    * Volatile, so a manager assigned inside the lock is fully visible to threads that read it
    * without locking.
    */
   public volatile ActivityComponentManager component;
   public final Object componentLock;
   public boolean injected;

   public DocumentSelectBaseActivity() {
      componentLock = new Object();
      injected = false;
      // Registered during construction, before any context exists, so injection happens on the
      // first onContextAvailable callback.
      this.registerContextListener();
   }

   private void registerContextListener() {
      addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            DocumentSelectBaseActivity.this.injectDocumentSelectActivity();
         }
      });
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   @Override
   public final ActivityComponentManager componentManager() {
      if (this.component == null) {
         synchronized (componentLock) {
            if (this.component == null) {
               // Only the first thread to enter the lock while the field is null creates the
               // manager; later callers reuse it.
               this.component = this.createComponentManager();
            }
         }
      }

      return this.component;
   }

   public void injectDocumentSelectActivity() {
      if (!injected) {
         // Set before inject is called, so repeated or re-entrant calls skip injection. The unsafe
         // cast assumes this instance really is a DocumentSelectActivity.
         injected = true;
         ((DocumentSelectHook) this.generatedComponent()).inject((DocumentSelectActivity) UnsafeCasts.unsafeCast(this));
      }

   }
}
