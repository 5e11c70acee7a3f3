/*
 * Performs members injection for ReloadingVideoSaveSuccessActivity, reading each of its two
 * providers once per injectMembers call. The presenter goes to BaseMvpActivityMembersInjector and
 * then the adapter is assigned to mReloadingAdapter, in that order. create and the constructor
 * build identical injectors, so either can be used.
 */
package app.aspect.closures;

import com.elvivan.implement_module_function.reloading.common.activity.ReloadingVideoSaveSuccessActivity;
import com.elvivan.implement_module_function.reloading.common.adapter.ReloadingAdapter;

import mvp.inject.BaseMvpActivityMembersInjector;
import app.reloading.presenter.ReloadingVideoSaveSuccessPresenter;

/**
 * Injects a ReloadingVideoSaveSuccessPresenter and a ReloadingAdapter into ReloadingVideoSaveSuccessActivity using
 * the providers it stores.
 */
@dagger.internal.QualifierMetadata
@dagger.internal.DaggerGenerated
public final class ReloadingVideoSaveSuccessActivity_MembersInjector implements dagger.MembersInjector<ReloadingVideoSaveSuccessActivity> {
  public final javax.inject.Provider<ReloadingVideoSaveSuccessPresenter> presenterProvider;

  /**
   * Like presenterProvider, it is read on every injection rather than once at construction, so
   * this class caches no values.
   */
  public final javax.inject.Provider<ReloadingAdapter> adapterProvider;

  public ReloadingVideoSaveSuccessActivity_MembersInjector(
      javax.inject.Provider<ReloadingVideoSaveSuccessPresenter> presenterProvider,
      javax.inject.Provider<ReloadingAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static dagger.MembersInjector<ReloadingVideoSaveSuccessActivity> create(
      javax.inject.Provider<ReloadingVideoSaveSuccessPresenter> presenterProvider,
      javax.inject.Provider<ReloadingAdapter> adapterProvider) {
    return new ReloadingVideoSaveSuccessActivity_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ReloadingVideoSaveSuccessActivity instance) {
    // If presenterProvider.get() throws, the adapter is never fetched or assigned.
    BaseMvpActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    injectMReloadingAdapter(instance, adapterProvider.get());
  }

  @dagger.internal.InjectedFieldSignature("com.elvivan.implement_module_function.reloading.common.activity.ReloadingVideoSaveSuccessActivity.mReloadingAdapter")
  public static void injectMReloadingAdapter(ReloadingVideoSaveSuccessActivity instance,
      ReloadingAdapter mReloadingAdapter) {
    // The field must be public because this class is in another package; the call overwrites any
    // adapter already set.
    instance.mReloadingAdapter = mReloadingAdapter;
  }
}
