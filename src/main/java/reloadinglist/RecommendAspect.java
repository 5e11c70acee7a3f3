/*
 * Field-injection step for ReloadingRecommendListFragment: Dagger's generated code passes the
 * fragment and its provided adapter, and the method assigns the field directly, so that field
 * cannot be private.
 */
package reloadinglist;

import com.elvivan.implement_module_function.reloading.common.adapter.ReloadingRecommendAdapter;
import com.elvivan.implement_module_function.reloading.common.fragment.ReloadingRecommendListFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Sets the ReloadingRecommendAdapter on a ReloadingRecommendListFragment after the framework has constructed the fragment.
 */
@QualifierMetadata
@DaggerGenerated
public final class RecommendAspect {
  private RecommendAspect() {
  }

  /**
   * The signature string names the target field by its fully qualified owner class and must match
   * the field assigned below.
   */
  @InjectedFieldSignature("com.elvivan.implement_module_function.reloading.common.fragment.ReloadingRecommendListFragment.mReloadingRecommendAdapter")
  public static void injectAdapter(ReloadingRecommendListFragment instance, ReloadingRecommendAdapter mReloadingRecommendAdapter) {
    instance.mReloadingRecommendAdapter = mReloadingRecommendAdapter;
  }
}
