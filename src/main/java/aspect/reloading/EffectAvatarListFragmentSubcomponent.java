/*
 * Hilt entry point installed in FragmentComponent; its inject method lets the fragment component
 * fill the injected members of CollectionEffectAvatarListFragment, which is recorded as the
 * originating class.
 */
package aspect.reloading;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import com.elvivan.implement_module_function.pack_mine.fragment.CollectionEffectAvatarListFragment;

@OriginatingElement(topLevelClass = CollectionEffectAvatarListFragment.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface EffectAvatarListFragmentSubcomponent {

    void inject(CollectionEffectAvatarListFragment instance);

}
