package fragmentmvp;

import androidx.viewbinding.ViewBinding;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import me.charity.core.base.fragment.BaseMvpFragment;

import mvp.base.ProxyPresenter;
import mvp.base.MvpView;

/**
 * Sets the presenter on a BaseMvpFragment after the fragment exists, since the framework, not the
 * graph, constructs fragments.
 */
@QualifierMetadata
@DaggerGenerated
public final class FragmentPresenterInjector {
  private FragmentPresenterInjector() {
  }

  @InjectedFieldSignature("me.charity.core.base.fragment.BaseMvpFragment.mPresenter")
  public static <VB extends ViewBinding, V extends MvpView, P extends ProxyPresenter<V>> void injectPresenter(
      BaseMvpFragment<VB, V, P> instance, P presenter) {
    instance.mPresenter = presenter;
  }
}
