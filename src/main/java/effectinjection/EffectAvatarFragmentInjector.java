package effectinjection;

import com.elvivan.implement_module_function.reloading.effect.EffectAvatarFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injection entry point for EffectAvatarFragment; its Hilt base casts the generated component to this type.
 */
@OriginatingElement(
        topLevelClass = EffectAvatarFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EffectAvatarFragmentInjector {
    void inject(EffectAvatarFragment effectAvatarFragment);
}
