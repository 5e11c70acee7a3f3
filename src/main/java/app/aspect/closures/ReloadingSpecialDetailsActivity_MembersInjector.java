/*
 * Fills the two injected members of ReloadingSpecialDetailsActivity from providers supplied at
 * construction. injectMembers pulls one presenter and one adapter from them, hands the presenter
 * to the base-class injector, and writes the adapter straight into the activity's field. The
 * providers are kept in final fields, so one injector can serve many activities, asking the
 * providers again each time.
 */
package app.aspect.closures;

import com.elvivan.implement_module_function.reloading.common.activity.ReloadingSpecialDetailsActivity;
import com.elvivan.implement_module_function.reloading.common.adapter.ReloadingAdapter;

import mvp.inject.BasePreloadActivityMembersInjector;
import app.reloading.presenter.ReloadingSpecialDetailsPresenter;

@dagger.internal.QualifierMetadata
@dagger.internal.DaggerGenerated
public final class ReloadingSpecialDetailsActivity_MembersInjector implements dagger.MembersInjector<ReloadingSpecialDetailsActivity> {
  /**
   * Read once per injectMembers call, so whether an activity gets a shared or a new presenter
   * depends on how the provider is bound.
   */
  public final javax.inject.Provider<ReloadingSpecialDetailsPresenter> presenterProvider;

  public final javax.inject.Provider<ReloadingAdapter> adapterProvider;

  public ReloadingSpecialDetailsActivity_MembersInjector(
      javax.inject.Provider<ReloadingSpecialDetailsPresenter> presenterProvider,
      javax.inject.Provider<ReloadingAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static dagger.MembersInjector<ReloadingSpecialDetailsActivity> create(
      javax.inject.Provider<ReloadingSpecialDetailsPresenter> presenterProvider,
      javax.inject.Provider<ReloadingAdapter> adapterProvider) {
    return new ReloadingSpecialDetailsActivity_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ReloadingSpecialDetailsActivity instance) {
    // The presenter is set first, through BasePreloadActivityMembersInjector rather than a method
    // of this class; the adapter follows.
    BasePreloadActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    injectMReloadingAdapter(instance, adapterProvider.get());
  }

  @dagger.internal.InjectedFieldSignature("com.elvivan.implement_module_function.reloading.common.activity.ReloadingSpecialDetailsActivity.mReloadingAdapter")
  public static void injectMReloadingAdapter(ReloadingSpecialDetailsActivity instance,
      ReloadingAdapter mReloadingAdapter) {
    // Assigning from another package compiles only because mReloadingAdapter is public; a null
    // argument is stored as is.
    instance.mReloadingAdapter = mReloadingAdapter;
  }
}
