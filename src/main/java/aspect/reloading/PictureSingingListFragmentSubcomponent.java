package aspect.reloading;

import hiltcodegen.OriginatingElement;

import hiltinternal.GeneratedEntryPoint;

import com.elvivan.implement_module_function.pack_mine.fragment.CollectionPictureSingingListFragment;

/**
 * Hilt entry point that lets the fragment component inject CollectionPictureSingingListFragment.
 */
@OriginatingElement(topLevelClass = CollectionPictureSingingListFragment.class)
@GeneratedEntryPoint
@hilt.InstallIn(hiltcomponents.FragmentComponent.class)
public interface PictureSingingListFragmentSubcomponent {

    void inject(CollectionPictureSingingListFragment instance);

}
