package fragmentmvp;

import androidx.viewbinding.ViewBinding;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import me.charity.core.base.fragment.BasePreloadFragment;

import mvp.base.MvpView;
import mvp.base.MvpPresenter;

/**
 * Sets the presenter on a BasePreloadFragment (a paged list fragment) after the framework has
 * constructed it; T, the item type, is only carried through.
 */
@QualifierMetadata
@DaggerGenerated
public final class ListFragmentInjector {
  private ListFragmentInjector() {
  }

  @InjectedFieldSignature("me.charity.core.base.fragment.BasePreloadFragment.mPresenter")
  public static <VB extends ViewBinding, V extends MvpView, P extends MvpPresenter<V>, T> void injectPresenter(
      BasePreloadFragment<VB, V, P, T> instance, P presenter) {
    instance.mPresenter = presenter;
  }
}
