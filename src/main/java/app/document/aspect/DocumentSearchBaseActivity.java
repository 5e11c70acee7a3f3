/*
 * Base binding activity that connects a DocumentSearchActivity to Hilt's activity component. The
 * constructor registers a context listener, so injection runs as soon as a context becomes
 * available. Injection fetches the component through componentManager, which lazily builds a
 * single ActivityComponentManager under a lock. It then casts that component to DocumentSearchHook
 * and injects this activity. View models are created through Hilt's activity factory, which wraps
 * the default factory.
 */
package app.document.aspect;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.elvivan.implement_module_function.pack_document.activity.DocumentSearchActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import me.charity.core.base.activity.BaseBindingActivity;

public abstract class DocumentSearchBaseActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManagerHolder {
   /**
    * Volatile, so the unlocked null check in componentManager sees a fully built manager that
    * another thread published.
    */
   public volatile ActivityComponentManager component;
   public final Object componentLock;
   /**
    * Guards against running injection twice when the context callback fires again.
    */
   public boolean injected;

   public DocumentSearchBaseActivity() {
      super();
      componentLock = new Object();
      injected = false;
      // Must run in the constructor so the listener is in place before the activity receives its
      // context.
      registerContextListener();
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void injectDocumentSearchActivity() {
      if (!this.injected) {
         // The flag is set before inject is called, so a second call made during injection does
         // nothing. The cast assumes the concrete subclass is a DocumentSearchActivity; any other
         // subclass fails with a ClassCastException.
         this.injected = true;
         ((DocumentSearchHook) this.generatedComponent()).inject((DocumentSearchActivity) UnsafeCasts.unsafeCast(this));
      }

   }

   public final void registerContextListener() {
      addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            DocumentSearchBaseActivity.this.injectDocumentSearchActivity();
         }
      });
   }

   @Override
   public final ActivityComponentManager componentManager() {
      // Double-checked locking: the outer check skips the lock once the manager exists, and the
      // inner check stops two threads from both creating one.
      if (this.component == null) {
         synchronized (this.componentLock) {
            if (this.component == null) {
               this.component = this.createComponentManager();
            }
         }
      }

      return this.component;
   }
}
