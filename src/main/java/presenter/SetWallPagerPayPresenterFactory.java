/*
 * Supplies SetWallPagerPayPresenter objects for injection, constructing each with no arguments;
 * because nothing is stored, one factory instance from the nested holder serves every request.
 */
package presenter;

import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import app.reloading.presenter.SetWallPagerPayPresenter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SetWallPagerPayPresenterFactory implements Factory<SetWallPagerPayPresenter> {
  public static SetWallPagerPayPresenter newInstance() {
    return new SetWallPagerPayPresenter();
  }

  @Override
  public SetWallPagerPayPresenter get() {
    return newInstance();
  }

  public static SetWallPagerPayPresenterFactory getInstance() {
    return InstanceHolder.instance();
  }

  // Holds the single shared factory.
  public static final class InstanceHolder {
    /**
     * Initialised lazily by the runtime when InstanceHolder is first used.
     */
    public static final SetWallPagerPayPresenterFactory INSTANCE = new SetWallPagerPayPresenterFactory();

    public static SetWallPagerPayPresenterFactory instance() {
      return INSTANCE;
    }
  }
}
