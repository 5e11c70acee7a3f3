package aspect.reloading;

import hiltcodegen.OriginatingElement;

import hiltinternal.GeneratedEntryPoint;

import com.elvivan.implement_module_function.pack_mine.fragment.CallShowMyReloadingListFragment;

/**
 * Hilt entry point that lets the fragment component inject CallShowMyReloadingListFragment.
 */
@OriginatingElement(topLevelClass = CallShowMyReloadingListFragment.class)
@GeneratedEntryPoint
@hilt.InstallIn(hiltcomponents.FragmentComponent.class)
public interface CallShowMyReloadingListFragmentSubcomponent {

    void inject(CallShowMyReloadingListFragment instance);

}
