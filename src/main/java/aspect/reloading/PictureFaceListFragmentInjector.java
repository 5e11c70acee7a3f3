/*
 * Fills the injected members of CollectionPictureFaceListFragment from a presenter provider and an
 * adapter provider. The constructor, or create, stores the providers. injectMembers takes a
 * presenter and passes it to FragmentPresenterInjector.injectPresenter, then takes a
 * MyCollectionFaceAdapter and assigns it directly through injectMyCollectionFaceAdapter. Both
 * providers are asked again on every injection.
 */
package aspect.reloading;

import com.elvivan.implement_module_function.pack_mine.adapter.MyCollectionFaceAdapter;
import com.elvivan.implement_module_function.pack_mine.fragment.CollectionPictureFaceListFragment;

import dagger.MembersInjector;

import app.collection.presenter.CollectionPictureFaceListPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated

public final class PictureFaceListFragmentInjector implements MembersInjector<CollectionPictureFaceListFragment> {

    /**
     * Read only inside injectMembers, so nothing is created until a fragment is injected.
     */
    public final Provider<CollectionPictureFaceListPresenter> presenterProvider;
    public final Provider<MyCollectionFaceAdapter> adapterProvider;

    public PictureFaceListFragmentInjector(Provider<CollectionPictureFaceListPresenter> presenterProvider,
                                           Provider<MyCollectionFaceAdapter> adapterProvider) {
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
    }

    /**
     * Static factory equivalent to the constructor.
     */
    public static MembersInjector<CollectionPictureFaceListFragment> create(Provider<CollectionPictureFaceListPresenter> presenterProvider,
                                                                            Provider<MyCollectionFaceAdapter> adapterProvider) {
        return new PictureFaceListFragmentInjector(presenterProvider, adapterProvider);
    }


    @Override
    public void injectMembers(CollectionPictureFaceListFragment instance) {
        // The presenter goes through FragmentPresenterInjector, not the ListFragmentInjector used
        // for the call-show fragment; the adapter is assigned afterwards.
        fragmentmvp.FragmentPresenterInjector.injectPresenter(instance, presenterProvider.get());
        injectMyCollectionFaceAdapter(instance, adapterProvider.get());
    }

    /**
     * Injects the value into the {@link CollectionPictureFaceListFragment#mMyCollectionFaceAdapter} field.
     */
    @dagger.internal.InjectedFieldSignature("com.elvivan.implement_module_function.pack_mine.fragment.CollectionPictureFaceListFragment.mMyCollectionFaceAdapter")
    public static void injectMyCollectionFaceAdapter(CollectionPictureFaceListFragment instance,
                                                     com.elvivan.implement_module_function.pack_mine.adapter.MyCollectionFaceAdapter mMyCollectionFaceAdapter) {
        // A plain field write, so the field must stay visible to this package-external class, and
        // a null from the provider is stored as is.
        instance.mMyCollectionFaceAdapter = mMyCollectionFaceAdapter;
    }
}
