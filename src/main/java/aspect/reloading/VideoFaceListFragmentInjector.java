package aspect.reloading;

import com.elvivan.implement_module_function.pack_mine.adapter.MyCollectionFaceAdapter;
import com.elvivan.implement_module_function.pack_mine.fragment.CollectionVideoFaceListFragment;

import daggercore.MembersInjector;

import app.syreno.CollectionListPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class VideoFaceListFragmentInjector implements MembersInjector<CollectionVideoFaceListFragment> {

    public final Provider<CollectionListPresenter> presenterProvider;
    public final Provider<MyCollectionFaceAdapter> adapterProvider;

    public VideoFaceListFragmentInjector(Provider<CollectionListPresenter> presenterProvider,
                                         Provider<MyCollectionFaceAdapter> adapterProvider) {
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<CollectionVideoFaceListFragment> create(Provider<CollectionListPresenter> presenterProvider,
                                                                          Provider<MyCollectionFaceAdapter> adapterProvider) {
        return new VideoFaceListFragmentInjector(presenterProvider, adapterProvider);
    }


    @Override
    public void injectMembers(CollectionVideoFaceListFragment instance) {
        // The presenter goes in through the collection base fragment's injector because that field
        // is declared on the base class.
        basefragment.CollectionBaseFragmentInjector.injectPresenter(instance, presenterProvider.get());
        injectMyCollectionFaceAdapter(instance, adapterProvider.get());
    }

    /**
     * Injects the value into the {@link CollectionVideoFaceListFragment#adapter} field.
     */
    @daggerinternal.InjectedFieldSignature("com.elvivan.implement_module_function.pack_mine.fragment.CollectionVideoFaceListFragment.mMyCollectionFaceAdapter")
    public static void injectMyCollectionFaceAdapter(CollectionVideoFaceListFragment instance,
                                                     MyCollectionFaceAdapter mMyCollectionFaceAdapter) {
        // The target field is named adapter here, not myCollectionFaceAdapter; it must stay
        // non-private.
        instance.adapter = mMyCollectionFaceAdapter;
    }
}
