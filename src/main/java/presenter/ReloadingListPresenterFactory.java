/*
 * Lets Dagger obtain ReloadingListPresenter objects: get delegates to newInstance, which calls the
 * no-argument constructor, and getInstance hands out the one stateless factory kept in the nested
 * holder.
 */
package presenter;

import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import app.reloading.presenter.ReloadingListPresenter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReloadingListPresenterFactory implements Factory<ReloadingListPresenter> {
  public static ReloadingListPresenter newInstance() {
    return new ReloadingListPresenter();
  }

  @Override
  public ReloadingListPresenter get() {
    return newInstance();
  }

  public static ReloadingListPresenterFactory getInstance() {
    return InstanceHolder.instance();
  }

  // Holds the single shared factory.
  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first initialised, which the runtime does lazily and
     * thread-safely on first use.
     */
    public static final ReloadingListPresenterFactory INSTANCE = new ReloadingListPresenterFactory();

    public static ReloadingListPresenterFactory instance() {
      return INSTANCE;
    }
  }
}
