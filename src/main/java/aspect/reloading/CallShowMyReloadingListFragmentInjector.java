/*
 * Fills the injected members of CallShowMyReloadingListFragment from two providers. The
 * constructor, or create, stores the providers. injectMembers then takes a presenter and hands it
 * to ListFragmentInjector.injectPresenter, and takes an adapter that injectCallShowManageAdapter
 * writes straight into the fragment's field. Every injectMembers call asks both providers again,
 * so whether the fragment gets fresh or shared instances depends on how the providers are scoped.
 */
package aspect.reloading;

import com.elvivan.implement_module_function.pack_mine.adapter.CallShowManageAdapter;
import com.elvivan.implement_module_function.pack_mine.fragment.CallShowMyReloadingListFragment;

import dagger.MembersInjector;

import app.collection.presenter.CallShowMyReloadingListPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated

public final class CallShowMyReloadingListFragmentInjector implements MembersInjector<CallShowMyReloadingListFragment> {

    /**
     * The providers are queried only during injection, not at construction, so the objects they
     * supply are created lazily.
     */
    public final Provider<CallShowMyReloadingListPresenter> presenterProvider;
    public final Provider<CallShowManageAdapter> adapterProvider;

    public CallShowMyReloadingListFragmentInjector(Provider<CallShowMyReloadingListPresenter> presenterProvider,
                                                   Provider<CallShowManageAdapter> adapterProvider) {
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
    }

    /**
     * Static factory equivalent to the constructor.
     */
    public static MembersInjector<CallShowMyReloadingListFragment> create(Provider<CallShowMyReloadingListPresenter> presenterProvider,
                                                                          Provider<CallShowManageAdapter> adapterProvider) {
        return new CallShowMyReloadingListFragmentInjector(presenterProvider, adapterProvider);
    }


    @Override
    public void injectMembers(CallShowMyReloadingListFragment instance) {
        // The presenter is set through the shared fragmentmvp helper before the adapter; this
        // class writes only the adapter field itself.
        fragmentmvp.ListFragmentInjector.injectPresenter(instance, presenterProvider.get());
        injectCallShowManageAdapter(instance, adapterProvider.get());
    }

    /**
     * Injects the value into the {@link CallShowMyReloadingListFragment#mCallShowManageAdapter} field.
     */
    @dagger.internal.InjectedFieldSignature("com.elvivan.implement_module_function.pack_mine.fragment.CallShowMyReloadingListFragment.mCallShowManageAdapter")
    public static void injectCallShowManageAdapter(CallShowMyReloadingListFragment instance,
                                                   CallShowManageAdapter mCallShowManageAdapter) {
        // Direct field write, so mCallShowManageAdapter must stay non-private.
        instance.mCallShowManageAdapter = mCallShowManageAdapter;
    }
}
