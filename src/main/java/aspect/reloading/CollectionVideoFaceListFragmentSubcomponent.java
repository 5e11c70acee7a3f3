package aspect.reloading;

import hiltcodegen.OriginatingElement;

import hiltinternal.GeneratedEntryPoint;

import com.elvivan.implement_module_function.pack_mine.fragment.CollectionVideoFaceListFragment;

/**
 * Hilt entry point that lets the fragment component inject CollectionVideoFaceListFragment.
 */
@OriginatingElement(topLevelClass = CollectionVideoFaceListFragment.class)
@GeneratedEntryPoint
@hilt.InstallIn(hiltcomponents.FragmentComponent.class)
public interface CollectionVideoFaceListFragmentSubcomponent {

    void inject(CollectionVideoFaceListFragment instance);

}
