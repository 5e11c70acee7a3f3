/*
 * Dagger factory for ReloadingVideoMakingPresenter that holds no fields; get returns a newly
 * constructed presenter on every call, and getInstance returns one factory object kept in
 * InstanceHolder.
 */
package presenter;

import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import app.reloading.presenter.ReloadingVideoMakingPresenter;

/**
 * No scope or qualifier values are recorded, matching the uncached get.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReloadingVideoMakingPresenterFactory implements Factory<ReloadingVideoMakingPresenter> {
  public static ReloadingVideoMakingPresenter newInstance() {
    return new ReloadingVideoMakingPresenter();
  }

  @Override
  public ReloadingVideoMakingPresenter get() {
    return newInstance();
  }

  public static ReloadingVideoMakingPresenterFactory getInstance() {
    return InstanceHolder.instance();
  }

  // Holds the single shared factory.
  public static final class InstanceHolder {
    /**
     * Exists from InstanceHolder's first initialisation onward.
     */
    public static final ReloadingVideoMakingPresenterFactory INSTANCE = new ReloadingVideoMakingPresenterFactory();

    public static ReloadingVideoMakingPresenterFactory instance() {
      return INSTANCE;
    }
  }
}
