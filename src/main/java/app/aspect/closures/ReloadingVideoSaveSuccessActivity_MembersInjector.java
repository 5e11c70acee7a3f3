package app.aspect.closures;

import com.elvivan.implement_module_function.reloading.common.activity.ReloadingVideoSaveSuccessActivity;
import com.elvivan.implement_module_function.reloading.common.adapter.ReloadingAdapter;

import mvp.inject.BaseMvpActivityMembersInjector;
import app.login.FaceVideoPresenter;

/**
 * Injects a FaceVideoPresenter and a ReloadingAdapter into ReloadingVideoSaveSuccessActivity using
 * the providers it stores.
 */
@dagger.internal.QualifierMetadata
@dagger.internal.DaggerGenerated
public final class ReloadingVideoSaveSuccessActivity_MembersInjector implements injection.MembersInjector<ReloadingVideoSaveSuccessActivity> {
  public final Annotations.Provider<FaceVideoPresenter> presenterProvider;

  public final Annotations.Provider<ReloadingAdapter> adapterProvider;

  public ReloadingVideoSaveSuccessActivity_MembersInjector(
      Annotations.Provider<FaceVideoPresenter> presenterProvider,
      Annotations.Provider<ReloadingAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Static factory; providers are kept as given and are only called when members are injected.
   */
  public static injection.MembersInjector<ReloadingVideoSaveSuccessActivity> create(
      Annotations.Provider<FaceVideoPresenter> presenterProvider,
      Annotations.Provider<ReloadingAdapter> adapterProvider) {
    return new ReloadingVideoSaveSuccessActivity_MembersInjector(presenterProvider, adapterProvider);
  }

  /**
   * Both providers are called on every injection. The presenter goes through the MVP base injector
   * before the adapter field is set.
   */
  @Override
  public void injectMembers(ReloadingVideoSaveSuccessActivity instance) {
    BaseMvpActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    injectMReloadingAdapter(instance, adapterProvider.get());
  }

  /**
   * Direct field assignment, so the activity's mReloadingAdapter must be visible to this class.
   */
  @dagger.internal.InjectedFieldSignature("com.elvivan.implement_module_function.reloading.common.activity.ReloadingVideoSaveSuccessActivity.mReloadingAdapter")
  public static void injectMReloadingAdapter(ReloadingVideoSaveSuccessActivity instance,
      ReloadingAdapter mReloadingAdapter) {
    instance.mReloadingAdapter = mReloadingAdapter;
  }
}
