/*
 * Provides ReloadingVideoSaveSuccessPresenter instances through Dagger's Factory interface:
 * newInstance calls the no-argument constructor, get forwards to it, and the factory, having no
 * state, is handed out as one shared object.
 */
package presenter;

import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import app.reloading.presenter.ReloadingVideoSaveSuccessPresenter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReloadingVideoSaveSuccessPresenterFactory implements Factory<ReloadingVideoSaveSuccessPresenter> {
  public static ReloadingVideoSaveSuccessPresenter newInstance() {
    return new ReloadingVideoSaveSuccessPresenter();
  }

  @Override
  public ReloadingVideoSaveSuccessPresenter get() {
    return newInstance();
  }

  public static ReloadingVideoSaveSuccessPresenterFactory getInstance() {
    return InstanceHolder.instance();
  }

  // Holds the single shared factory.
  public static final class InstanceHolder {
    public static final ReloadingVideoSaveSuccessPresenterFactory INSTANCE = new ReloadingVideoSaveSuccessPresenterFactory();

    /**
     * Returns the same reference each time.
     */
    public static ReloadingVideoSaveSuccessPresenterFactory instance() {
      return INSTANCE;
    }
  }
}
