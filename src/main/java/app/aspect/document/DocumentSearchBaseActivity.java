package app.aspect.document;

import Il11Il1liiI11I.IIIIIi11I1ii11il_2;
import Il11Il1liiI11I.ilIlIlliliillI1I_2;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.elvivan.implement_module_function.pack_document.activity.DocumentSearchActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import l1I1iil1i1.i1i1lIi1lIlI11I_2;
import l1I1iil1i1.iiillI1ll111ii1_2;
import l1I1iil1i1.lIliiiiiiiIilI_2;

import me.charity.core.base.activity.BaseBindingActivity;

/**
 * Abstract base activity for Hilt dependency injection setup. Creates the activity component
 * lazily and injects the document search activity once a context is available.
 */
public abstract class DocumentSearchBaseActivity<VB extends ViewBinding> extends
    BaseBindingActivity<VB> implements
    lIliiiiiiiIilI_2 {

  /**
   * Volatile so the double-checked creation in IlIi1iilllIll1l hands other threads a fully built
   * manager.
   */
  public volatile ilIlIlliliillI1I_2 componentManager;
  public final Object componentLock = new Object();
  public IIIIIi11I1ii11il_2 retainedHelper;
  public boolean injectionDone = false;

  /**
   * Creates base activity and registers context listener for Hilt injection.
   */
  public DocumentSearchBaseActivity() {
    // Registered in the constructor so injection runs during super.onCreate, before any subclass
    // code that follows that call.
    registerContextListener();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  /**
   * Creates the component manager for dependency injection components.
   */
  public ilIlIlliliillI1I_2 createComponentManager() {
    return new ilIlIlliliillI1I_2(this);
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupRetainedHelper();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when the application is not an i1i1lIi1lIlI11I_2, because setupRetainedHelper then
    // never assigns it.
    if (retainedHelper != null) {
      retainedHelper.ilIlIlliliillI1I();
    }
  }

  /**
   * Fetches the holder from the component manager and passes it the default creation extras when
   * it asks for them.
   */
  public final void setupRetainedHelper() {
    if ((getApplication() instanceof i1i1lIi1lIlI11I_2)) {
      retainedHelper = IlIi1iilllIll1l().IllIIl1II1();
      // The default creation extras are handed over only when the helper reports that it needs
      // them.
      if (retainedHelper.i1i1lIi1lIlI11I()) retainedHelper.lIliiiiiiiIilI(getDefaultViewModelCreationExtras());
    }
  }

  /**
   * Retrieves the lazily-created component for use by this activity.
   */
  @Override
  public final Object liillliiiI111ll() {
    return IlIi1iilllIll1l().liillliiiI111ll();
  }

  @Override
  public final ilIlIlliliillI1I_2 IlIi1iilllIll1l() {
    // Double-checked locking: the outer read skips the lock once a manager exists, and the inner
    // read keeps two threads from both creating one.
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
   * Injects dependencies from the component, once, when a context becomes available.
   */
  public void injectFromContext() {
    if (!injectionDone) {
      // Set before injecting, so a repeated callback never injects twice and a failed injection is
      // not retried.
      injectionDone = true;
      ((ParseUtil) liillliiiI111ll()).inject(
          (DocumentSearchActivity) iiillI1ll111ii1_2.ilIlIlliliillI1I(this));
    }
  }

  public final void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectFromContext();
      }
    });
  }
}
