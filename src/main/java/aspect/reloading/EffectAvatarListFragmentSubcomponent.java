package aspect.reloading;

import hiltcodegen.OriginatingElement;

import hiltinternal.GeneratedEntryPoint;

import com.elvivan.implement_module_function.pack_mine.fragment.CollectionEffectAvatarListFragment;

/**
 * Hilt entry point that lets the fragment component inject CollectionEffectAvatarListFragment.
 */
@OriginatingElement(topLevelClass = CollectionEffectAvatarListFragment.class)
@GeneratedEntryPoint
@hilt.InstallIn(hiltcomponents.FragmentComponent.class)
public interface EffectAvatarListFragmentSubcomponent {

    void inject(CollectionEffectAvatarListFragment instance);

}
