package aspect.reloading;

import hiltcodegen.OriginatingElement;

import hiltinternal.GeneratedEntryPoint;

import com.elvivan.implement_module_function.pack_mine.fragment.CollectionPictureFaceListFragment;

/**
 * Hilt entry point that lets the fragment component inject CollectionPictureFaceListFragment.
 */
@OriginatingElement(topLevelClass = CollectionPictureFaceListFragment.class)
@GeneratedEntryPoint
@hilt.InstallIn(hiltcomponents.FragmentComponent.class)
public interface PictureFaceListFragmentSubcomponent {

    void inject(CollectionPictureFaceListFragment instance);

}
