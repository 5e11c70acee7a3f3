/*
 * Creates VipCenterFirstPresenter objects for Dagger using the no-argument constructor; the
 * factory holds no fields, so a single lazily created instance is shared through create().
 */
package app.collection.presenter;

import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionFactory implements Factory<VipCenterFirstPresenter> {
  /**
   * Each call returns a distinct presenter; no instance is kept between calls.
   */
  @Override
  public VipCenterFirstPresenter get() {
    return newInstance();
  }

  public static SessionFactory create() {
    return InstanceHolder.getInstance();
  }

  public static VipCenterFirstPresenter newInstance() {
    return new VipCenterFirstPresenter();
  }

  public static final class InstanceHolder {
    public static final SessionFactory INSTANCE = new SessionFactory();

    public static SessionFactory getInstance() {
      return INSTANCE;
    }
  }
}
