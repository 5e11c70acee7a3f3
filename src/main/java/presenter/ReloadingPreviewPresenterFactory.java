/*
 * Produces ReloadingPreviewPresenter through its no-argument constructor; callers reach the
 * factory via getInstance, which returns the holder's shared instance, then call get for each
 * presenter they need.
 */
package presenter;

import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import app.reloading.presenter.ReloadingPreviewPresenter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReloadingPreviewPresenterFactory implements Factory<ReloadingPreviewPresenter> {
  /**
   * Takes no arguments because the constructor called here has none.
   */
  public static ReloadingPreviewPresenter newInstance() {
    return new ReloadingPreviewPresenter();
  }

  @Override
  public ReloadingPreviewPresenter get() {
    return newInstance();
  }

  public static ReloadingPreviewPresenterFactory getInstance() {
    return InstanceHolder.instance();
  }

  // Holds the single shared factory.
  public static final class InstanceHolder {
    public static final ReloadingPreviewPresenterFactory INSTANCE = new ReloadingPreviewPresenterFactory();

    /**
     * Same object on every call.
     */
    public static ReloadingPreviewPresenterFactory instance() {
      return INSTANCE;
    }
  }
}
