/*
 * Fills the injected members of CollectionVideoFaceListFragment. The constructor, or create,
 * stores a CollectionVideoFaceListPresenter provider and a MyCollectionFaceAdapter provider.
 * injectMembers takes a presenter for FragmentPresenterInjector.injectPresenter, then takes an
 * adapter and writes it into the fragment's mMyCollectionFaceAdapter field. Each injection asks
 * both providers afresh.
 */
package aspect.reloading;

import com.elvivan.implement_module_function.pack_mine.adapter.MyCollectionFaceAdapter;
import com.elvivan.implement_module_function.pack_mine.fragment.CollectionVideoFaceListFragment;

import dagger.MembersInjector;

import app.collection.presenter.CollectionVideoFaceListPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class VideoFaceListFragmentInjector implements MembersInjector<CollectionVideoFaceListFragment> {

    /**
     * Queried only at injection time, not when the injector is built.
     */
    public final Provider<CollectionVideoFaceListPresenter> presenterProvider;
    public final Provider<MyCollectionFaceAdapter> adapterProvider;

    public VideoFaceListFragmentInjector(Provider<CollectionVideoFaceListPresenter> presenterProvider,
                                         Provider<MyCollectionFaceAdapter> adapterProvider) {
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
    }

    /**
     * Static factory equivalent to the constructor.
     */
    public static MembersInjector<CollectionVideoFaceListFragment> create(Provider<CollectionVideoFaceListPresenter> presenterProvider,
                                                                          Provider<MyCollectionFaceAdapter> adapterProvider) {
        return new VideoFaceListFragmentInjector(presenterProvider, adapterProvider);
    }


    @Override
    public void injectMembers(CollectionVideoFaceListFragment instance) {
        // The presenter is assigned through the shared helper before this class writes the
        // adapter.
        fragmentmvp.FragmentPresenterInjector.injectPresenter(instance, presenterProvider.get());
        injectMyCollectionFaceAdapter(instance, adapterProvider.get());
    }

    /**
     * Injects the value into the {@link CollectionVideoFaceListFragment#adapter} field.
     */
    @dagger.internal.InjectedFieldSignature("com.elvivan.implement_module_function.pack_mine.fragment.CollectionVideoFaceListFragment.mMyCollectionFaceAdapter")
    public static void injectMyCollectionFaceAdapter(CollectionVideoFaceListFragment instance,
                                                     MyCollectionFaceAdapter mMyCollectionFaceAdapter) {
        // Assigns the field directly, so the field must not be private, and the provider's result
        // is stored without checks.
        instance.mMyCollectionFaceAdapter = mMyCollectionFaceAdapter;
    }
}
