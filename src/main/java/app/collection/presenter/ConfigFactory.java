/*
 * Dagger provider for EquityCodeCenterPresenter with no dependencies to inject: get() delegates to
 * newInstance(), which calls the no-argument constructor afresh on every request.
 */
package app.collection.presenter;

import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigFactory implements Factory<EquityCodeCenterPresenter> {
  /**
   * Unscoped: two calls return two distinct presenters, never a cached one.
   */
  @Override
  public EquityCodeCenterPresenter get() {
    return newInstance();
  }

  public static ConfigFactory create() {
    return InstanceHolder.getInstance();
  }

  public static EquityCodeCenterPresenter newInstance() {
    return new EquityCodeCenterPresenter();
  }

  public static final class InstanceHolder {
    public static final ConfigFactory INSTANCE = new ConfigFactory();

    public static ConfigFactory getInstance() {
      return INSTANCE;
    }
  }
}
