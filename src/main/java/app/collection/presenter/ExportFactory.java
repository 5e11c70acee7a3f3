/*
 * Dagger factory producing VipCenterPresenter objects; since it stores nothing, a single instance
 * from create() is shared, and each get() yields a new presenter.
 */
package app.collection.presenter;

import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExportFactory implements Factory<VipCenterPresenter> {
  @Override
  public VipCenterPresenter get() {
    return newInstance();
  }

  public static ExportFactory create() {
    return InstanceHolder.getInstance();
  }

  public static VipCenterPresenter newInstance() {
    return new VipCenterPresenter();
  }

  /**
   * Holder idiom: INSTANCE is created lazily and once, when this class is first touched.
   */
  public static final class InstanceHolder {
    public static final ExportFactory INSTANCE = new ExportFactory();

    public static ExportFactory getInstance() {
      return INSTANCE;
    }
  }
}
