/*
 * Provides ReloadingPictureMakeSuccessPresenter for injection; the metadata annotations carry no
 * values, so no scope or qualifier is recorded and each request gets its own presenter from the
 * no-argument constructor.
 */
package presenter;

import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import app.reloading.presenter.ReloadingPictureMakeSuccessPresenter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReloadingPictureMakeSuccessPresenterFactory implements Factory<ReloadingPictureMakeSuccessPresenter> {
  /**
   * Static so other code can build the presenter without a factory object; get reuses it.
   */
  public static ReloadingPictureMakeSuccessPresenter newInstance() {
    return new ReloadingPictureMakeSuccessPresenter();
  }

  @Override
  public ReloadingPictureMakeSuccessPresenter get() {
    return newInstance();
  }

  /**
   * Every call returns the same factory object.
   */
  public static ReloadingPictureMakeSuccessPresenterFactory getInstance() {
    return InstanceHolder.instance();
  }

  // Holds the single shared factory.
  public static final class InstanceHolder {
    public static final ReloadingPictureMakeSuccessPresenterFactory INSTANCE = new ReloadingPictureMakeSuccessPresenterFactory();

    public static ReloadingPictureMakeSuccessPresenterFactory instance() {
      return INSTANCE;
    }
  }
}
