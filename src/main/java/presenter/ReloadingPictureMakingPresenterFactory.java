/*
 * Creates ReloadingPictureMakingPresenter objects for dependency injection: the Factory contract's
 * get builds one per call, and since building needs no inputs the factory keeps no fields and a
 * single instance is shared.
 */
package presenter;

import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import app.reloading.presenter.ReloadingPictureMakingPresenter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReloadingPictureMakingPresenterFactory implements Factory<ReloadingPictureMakingPresenter> {
  public static ReloadingPictureMakingPresenter newInstance() {
    return new ReloadingPictureMakingPresenter();
  }

  @Override
  public ReloadingPictureMakingPresenter get() {
    return newInstance();
  }

  public static ReloadingPictureMakingPresenterFactory getInstance() {
    return InstanceHolder.instance();
  }

  // Holds the single shared factory.
  public static final class InstanceHolder {
    /**
     * Initialised on first access to InstanceHolder.
     */
    public static final ReloadingPictureMakingPresenterFactory INSTANCE = new ReloadingPictureMakingPresenterFactory();

    public static ReloadingPictureMakingPresenterFactory instance() {
      return INSTANCE;
    }
  }
}
