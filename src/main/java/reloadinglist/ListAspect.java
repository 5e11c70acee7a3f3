/*
 * Field-injection step for ReloadingListFragment: Dagger's generated code calls the static method
 * with the fragment and the adapter it provides, and the adapter is written straight into the
 * fragment's field.
 */
package reloadinglist;

import com.elvivan.implement_module_function.reloading.common.adapter.ReloadingAdapter;
import com.elvivan.implement_module_function.reloading.common.fragment.ReloadingListFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Sets the ReloadingAdapter on a ReloadingListFragment after the framework has constructed the fragment.
 */
@QualifierMetadata
@DaggerGenerated
public final class ListAspect {
  private ListAspect() {
  }

  @InjectedFieldSignature("com.elvivan.implement_module_function.reloading.common.fragment.ReloadingListFragment.mReloadingAdapter")
  public static void injectAdapter(ReloadingListFragment instance, ReloadingAdapter mReloadingAdapter) {
    // Any adapter already in the field is overwritten, and a null argument is stored as is.
    instance.mReloadingAdapter = mReloadingAdapter;
  }
}
