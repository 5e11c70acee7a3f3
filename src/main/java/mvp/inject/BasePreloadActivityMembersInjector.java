/*
 * Fills the mPresenter field of a BasePreloadActivity during Dagger member injection. It keeps a
 * presenter provider, and injectMembers fetches one presenter and hands it to the static
 * injectPresenter, which assigns it directly. The extra type parameter T is only carried through
 * the signatures.
 */
package mvp.inject;

import androidx.viewbinding.ViewBinding;

import javax.inject.Provider;

import dagger.MembersInjector;

import mvp.base.MvpView;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import mvp.base.ProxyPresenter;

import me.charity.core.base.activity.BasePreloadActivity;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BasePreloadActivityMembersInjector<VB extends ViewBinding, V extends MvpView, P extends ProxyPresenter<V>, T> implements MembersInjector<BasePreloadActivity<VB, V, P, T>> {
  public final Provider<P> presenterProvider;

  public BasePreloadActivityMembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BasePreloadActivity<VB, V, P, T> instance) {
    // A new get call is made for each injection, so each activity receives whatever the provider's
    // binding yields at that time.
    injectPresenter(instance, presenterProvider.get());
  }

  public static <VB extends ViewBinding, V extends MvpView, P extends ProxyPresenter<V>, T> MembersInjector<BasePreloadActivity<VB, V, P, T>> create(
      Provider<P> presenterProvider) {
    return new BasePreloadActivityMembersInjector<VB, V, P, T>(presenterProvider);
  }

  @InjectedFieldSignature("me.charity.core.base.activity.BasePreloadActivity.mPresenter")
  public static <VB extends ViewBinding, V extends MvpView, P extends ProxyPresenter<V>, T> void injectPresenter(
      BasePreloadActivity<VB, V, P, T> instance, P presenter) {
    // There is no null check, so a null presenter is stored as given.
    instance.mPresenter = presenter;
  }
}
