/*
 * Fills the mPresenter field of a BaseMvpActivity during Dagger member injection. The constructor
 * keeps a presenter provider, and injectMembers asks it for a presenter and passes the result to
 * the static injectPresenter, which assigns it directly.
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

import me.charity.core.base.activity.BaseMvpActivity;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseMvpActivityMembersInjector<VB extends ViewBinding, V extends MvpView, P extends ProxyPresenter<V>> implements MembersInjector<BaseMvpActivity<VB, V, P>> {
  public final Provider<P> presenterProvider;

  public BaseMvpActivityMembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BaseMvpActivity<VB, V, P> instance) {
    // The provider is queried on every call, so each injected activity gets whatever instance the
    // provider's binding returns at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  public static <VB extends ViewBinding, V extends MvpView, P extends ProxyPresenter<V>> MembersInjector<BaseMvpActivity<VB, V, P>> create(
      Provider<P> presenterProvider) {
    return new BaseMvpActivityMembersInjector<VB, V, P>(presenterProvider);
  }

  @InjectedFieldSignature("me.charity.core.base.activity.BaseMvpActivity.mPresenter")
  public static <VB extends ViewBinding, V extends MvpView, P extends ProxyPresenter<V>> void injectPresenter(
      BaseMvpActivity<VB, V, P> instance, P presenter) {
    // This is a plain field assignment with no check, so a null presenter is stored as null.
    instance.mPresenter = presenter;
  }
}
