/*
 * Dagger's member-injection helper for a single field. The generated component calls the static
 * injectAdapter with the fragment and an adapter from the graph. The method writes the fragment's
 * field directly from another package, so that field must be public.
 */
package effectavatar;

import com.elvivan.implement_module_function.reloading.common.adapter.ReloadingSpecialAdapter;
import com.elvivan.implement_module_function.reloading.effect.EffectAvatarFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Sets the ReloadingSpecialAdapter on a EffectAvatarFragment after the framework has constructed the fragment.
 */
@QualifierMetadata
@DaggerGenerated
public final class EffectAvatarAdapterInjector {
  /**
   * The constructor is private because the class only holds the static method.
   */
  private EffectAvatarAdapterInjector() {
  }

  /**
   * The annotation names, in full, the field that the method below assigns.
   */
  @InjectedFieldSignature("com.elvivan.implement_module_function.reloading.effect.EffectAvatarFragment.mReloadingSpecialAdapter")
  public static void injectAdapter(EffectAvatarFragment instance, ReloadingSpecialAdapter mReloadingSpecialAdapter) {
    instance.mReloadingSpecialAdapter = mReloadingSpecialAdapter;
  }
}
