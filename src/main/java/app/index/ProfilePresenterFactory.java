package app.index;

import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

/**
 * Supplies SplashPresenter objects through Dagger's Factory interface: get and newPresenter build
 * a new presenter on every call, and the factory itself is one shared object.
 */
@DaggerGenerated
@ScopeMetadata
public final class ProfilePresenterFactory implements Factory<SplashPresenter>{

  @Override
  public SplashPresenter get() {
  return newPresenter();
  }

    public static SplashPresenter newPresenter() {
        return new SplashPresenter();
    }

  public static ProfilePresenterFactory getInstance() {
    return InstanceHolder.getInstance();
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first initialized, which happens on the first getInstance call.
     */
    public static final ProfilePresenterFactory INSTANCE = new ProfilePresenterFactory();

    public static ProfilePresenterFactory getInstance() {
      return INSTANCE;
    }
  }
}
