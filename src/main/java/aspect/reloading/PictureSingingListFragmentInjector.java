/*
 * Fills the injected members of CollectionPictureSingingListFragment. The constructor, or create,
 * stores a CollectionMediaListPresenter provider and a MyCollectionFaceAdapter provider.
 * injectMembers takes a presenter and passes it to FragmentPresenterInjector.injectPresenter, then
 * takes an adapter that injectMyCollectionFaceAdapter assigns directly to the fragment. Both
 * providers are queried on each injection, so instance sharing depends on their scoping.
 */
package aspect.reloading;

import com.elvivan.implement_module_function.pack_mine.adapter.MyCollectionFaceAdapter;
import com.elvivan.implement_module_function.pack_mine.fragment.CollectionPictureSingingListFragment;

import dagger.MembersInjector;

import app.collection.presenter.CollectionMediaListPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated

public final class PictureSingingListFragmentInjector implements MembersInjector<CollectionPictureSingingListFragment> {

    /**
     * Read only during injectMembers, which keeps creation of the presenter lazy.
     */
    public final Provider<CollectionMediaListPresenter> presenterProvider;
    public final Provider<MyCollectionFaceAdapter> adapterProvider;

    public PictureSingingListFragmentInjector(Provider<CollectionMediaListPresenter> presenterProvider,
                                              Provider<MyCollectionFaceAdapter> adapterProvider) {
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
    }

    /**
     * Static factory equivalent to the constructor.
     */
    public static MembersInjector<CollectionPictureSingingListFragment> create(Provider<CollectionMediaListPresenter> presenterProvider,
                                                                               Provider<MyCollectionFaceAdapter> adapterProvider) {
        return new PictureSingingListFragmentInjector(presenterProvider, adapterProvider);
    }


    @Override
    public void injectMembers(CollectionPictureSingingListFragment instance) {
        // The presenter is set first through the shared helper, then the adapter field is written
        // here.
        fragmentmvp.FragmentPresenterInjector.injectPresenter(instance, presenterProvider.get());
        injectMyCollectionFaceAdapter(instance, adapterProvider.get());
    }

    /**
     * Injects the value into the {@link CollectionPictureSingingListFragment#mMyCollectionFaceAdapter} field.
     */
    @dagger.internal.InjectedFieldSignature("com.elvivan.implement_module_function.pack_mine.fragment.CollectionPictureSingingListFragment.mMyCollectionFaceAdapter")
    public static void injectMyCollectionFaceAdapter(CollectionPictureSingingListFragment instance,
                                                     com.elvivan.implement_module_function.pack_mine.adapter.MyCollectionFaceAdapter mMyCollectionFaceAdapter) {
        // A plain field write, so the field cannot be private, and whatever the provider returned,
        // including null, is stored.
        instance.mMyCollectionFaceAdapter = mMyCollectionFaceAdapter;
    }
}
