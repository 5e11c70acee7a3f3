/*
 * Builds ReloadingVideoMakeSuccessPresenter for injection; the static newInstance does the
 * construction and get only delegates to it, while the stateless factory itself is shared through
 * the nested holder class.
 */
package presenter;

import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import app.reloading.presenter.ReloadingVideoMakeSuccessPresenter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReloadingVideoMakeSuccessPresenterFactory implements Factory<ReloadingVideoMakeSuccessPresenter> {
  /**
   * Usable without a factory object; it calls the no-argument constructor each time.
   */
  public static ReloadingVideoMakeSuccessPresenter newInstance() {
    return new ReloadingVideoMakeSuccessPresenter();
  }

  @Override
  public ReloadingVideoMakeSuccessPresenter get() {
    return newInstance();
  }

  public static ReloadingVideoMakeSuccessPresenterFactory getInstance() {
    return InstanceHolder.instance();
  }

  // Holds the single shared factory.
  public static final class InstanceHolder {
    /**
     * Initialised along with InstanceHolder, which the runtime does once and thread-safely.
     */
    public static final ReloadingVideoMakeSuccessPresenterFactory INSTANCE = new ReloadingVideoMakeSuccessPresenterFactory();

    public static ReloadingVideoMakeSuccessPresenterFactory instance() {
      return INSTANCE;
    }
  }
}
