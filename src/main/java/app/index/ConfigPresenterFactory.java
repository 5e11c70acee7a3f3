/*
 * Supplies SplashNewPresenter objects through Dagger's Factory interface: get and newPresenter
 * build a new presenter on every call, and the factory itself is one shared object.
 */
package app.index;

import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@ScopeMetadata
public final class ConfigPresenterFactory implements Factory<SplashNewPresenter>  {

  @Override
  public SplashNewPresenter get() {
  return newPresenter();
  }

    public static SplashNewPresenter newPresenter() {
        return new SplashNewPresenter();
    }

  public static ConfigPresenterFactory getInstance() {
    return InstanceHolder.getInstance();
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first initialized, which happens on the first getInstance call.
     */
    public static final ConfigPresenterFactory INSTANCE = new ConfigPresenterFactory();

    public static ConfigPresenterFactory getInstance() {
      return INSTANCE;
    }
  }
}
