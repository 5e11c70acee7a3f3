/*
 * Hands ReloadingSpecialDetailsPresenter objects to Dagger: get forwards to the static
 * newInstance, which calls the no-argument constructor, so the factory has no state and can be
 * shared as the single holder instance.
 */
package presenter;

import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import app.reloading.presenter.ReloadingSpecialDetailsPresenter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReloadingSpecialDetailsPresenterFactory implements Factory<ReloadingSpecialDetailsPresenter> {
  public static ReloadingSpecialDetailsPresenter newInstance() {
    return new ReloadingSpecialDetailsPresenter();
  }

  @Override
  public ReloadingSpecialDetailsPresenter get() {
    return newInstance();
  }

  public static ReloadingSpecialDetailsPresenterFactory getInstance() {
    return InstanceHolder.instance();
  }

  // Holds the single shared factory.
  public static final class InstanceHolder {
    /**
     * Created once, when InstanceHolder is first loaded.
     */
    public static final ReloadingSpecialDetailsPresenterFactory INSTANCE = new ReloadingSpecialDetailsPresenterFactory();

    public static ReloadingSpecialDetailsPresenterFactory instance() {
      return INSTANCE;
    }
  }
}
