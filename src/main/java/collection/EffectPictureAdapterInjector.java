/*
 * A Dagger members-injection helper for a single field. Callers pass in a fragment that already
 * exists together with the adapter, and it stores one into the other.
 */
package collection;

import com.elvivan.implement_module_function.pack_mine.adapter.MyCollectionEffectPictureAdapter;
import com.elvivan.implement_module_function.pack_mine.fragment.CollectionEffectAvatarListFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Sets the MyCollectionEffectPictureAdapter on a CollectionEffectAvatarListFragment after the framework has constructed the fragment.
 */
@QualifierMetadata
@DaggerGenerated
public final class EffectPictureAdapterInjector {
  /**
   * The private constructor leaves the static method as the only way to use the class.
   */
  private EffectPictureAdapterInjector() {
  }

  /**
   * The annotation records the full name of the field that this method writes.
   */
  @InjectedFieldSignature("com.elvivan.implement_module_function.pack_mine.fragment.CollectionEffectAvatarListFragment.mMyCollectionEffectPictureAdapter")
  public static void injectAdapter(CollectionEffectAvatarListFragment instance, MyCollectionEffectPictureAdapter mMyCollectionEffectPictureAdapter) {
    // The field is written directly from another package, so it has to be public. The value is
    // stored as given, null included.
    instance.mMyCollectionEffectPictureAdapter = mMyCollectionEffectPictureAdapter;
  }
}
