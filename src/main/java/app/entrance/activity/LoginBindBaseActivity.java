package app.entrance.activity;

import Il11Il1liiI11I.IIIIIi11I1ii11il_2;
import Il11Il1liiI11I.ilIlIlliliillI1I_2;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.elvivan.scan.entrance.activity.LoginBindActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import l1I1iil1i1.i1i1lIi1lIlI11I_2;
import l1I1iil1i1.iiillI1ll111ii1_2;
import l1I1iil1i1.lIliiiiiiiIilI_2;

import mvp.BasePresenter;
import mvp.MvpView;

import me.charity.core.base.activity.BaseMvpActivity;

/** Injection base for LoginBindActivity: builds its component lazily and injects once a context is available. */
public abstract class LoginBindBaseActivity<VB extends ViewBinding, V extends MvpView, P extends BasePresenter<V>> extends BaseMvpActivity<VB, V, P> implements lIliiiiiiiIilI_2 {

    public final Object componentManagerLock = new Object();
    /**
     * Volatile so the double-checked read in IlIi1iilllIll1l sees a fully built manager from any
     * thread.
     */
    public volatile ilIlIlliliillI1I_2 cachedComponentManager;
    /**
     * Set before the injection call, so a repeated or nested call is skipped. A failed injection
     * is never retried.
     */
    public boolean injected = false;
    public IIIIIi11I1ii11il_2 savedStateHandleHolder;


    public LoginBindBaseActivity() {
        // Registered in the constructor so the listener exists before ComponentActivity.onCreate
        // dispatches context availability. Injection therefore runs inside super.onCreate.
        registerContextListener();
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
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
        // Only when the application implements i1i1lIi1lIlI11I_2. Otherwise the holder stays null
        // and onDestroy skips it.
        if(getApplication() instanceof i1i1lIi1lIlI11I_2){
            savedStateHandleHolder
                    = IlIi1iilllIll1l().IllIIl1II1();
            if(savedStateHandleHolder.i1i1lIi1lIlI11I()){
                savedStateHandleHolder.lIliiiiiiiIilI(getDefaultViewModelCreationExtras());
            }
        }
    }


    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((LoginBindActivityInjector) liillliiiI111ll())
                    .injectLoginBindActivity((LoginBindActivity) iiillI1ll111ii1_2.ilIlIlliliillI1I(this));
        }
    }


    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point the context listener has already injected.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(savedStateHandleHolder != null){
            savedStateHandleHolder.ilIlIlliliillI1I();
        }
    }

    /**
     * Called at most once per instance, under componentManagerLock, from IlIi1iilllIll1l.
     */
    public ilIlIlliliillI1I_2 createComponentManager() {
        return new ilIlIlliliillI1I_2(this);
    }

    @Override
    public final ilIlIlliliillI1I_2 IlIi1iilllIll1l() {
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
    public final Object liillliiiI111ll() {
        return IlIi1iilllIll1l().liillliiiI111ll();
    }
}
