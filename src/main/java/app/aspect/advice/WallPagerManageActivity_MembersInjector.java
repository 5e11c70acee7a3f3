/*
 * Dagger members injector for WallPagerManageActivity that holds one provider for the presenter
 * and one for the adapter. The constructor and create only store the providers, and nothing is
 * fetched until injectMembers runs. injectMembers takes one value from each provider and writes it
 * into the activity. The presenter is passed through the shared base MVP activity injector, while
 * the adapter field is assigned directly here.
 */
package app.aspect.advice;

import com.elvivan.implement_module_function.pack_mine.activity.WallPagerManageActivity;
import com.elvivan.implement_module_function.pack_mine.adapter.WallPagerManageAdapter;

import dagger.MembersInjector;

import app.collection.presenter.WallPagerManagePresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import mvp.inject.BaseMvpActivityMembersInjector;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WallPagerManageActivity_MembersInjector implements MembersInjector<WallPagerManageActivity> {
  public final Provider<WallPagerManagePresenter> presenterProvider;

  public final Provider<WallPagerManageAdapter> adapterProvider;

  public WallPagerManageActivity_MembersInjector(
      Provider<WallPagerManagePresenter> presenterProvider,
      Provider<WallPagerManageAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<WallPagerManageActivity> create(
      Provider<WallPagerManagePresenter> presenterProvider,
      Provider<WallPagerManageAdapter> adapterProvider) {
    return new WallPagerManageActivity_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(WallPagerManageActivity instance) {
    // Each call asks each provider once, the presenter first and then the adapter. Whether this
    // yields a new object or a shared one depends on the provider's scope.
    BaseMvpActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    injectMWallPagerManageAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.elvivan.implement_module_function.pack_mine.activity.WallPagerManageActivity.mWallPagerManageAdapter")
  public static void injectMWallPagerManageAdapter(WallPagerManageActivity instance,
      WallPagerManageAdapter mWallPagerManageAdapter) {
    instance.mWallPagerManageAdapter = mWallPagerManageAdapter;
  }
}
