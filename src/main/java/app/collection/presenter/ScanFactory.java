/*
 * Dagger factory for MemberCenterPresenter; stateless, so one shared factory from create() serves
 * all requests and each get() returns a freshly constructed presenter.
 */
package app.collection.presenter;

import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScanFactory implements Factory<MemberCenterPresenter> {
  @Override
  public MemberCenterPresenter get() {
    return newInstance();
  }

  public static ScanFactory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Static, so the presenter can be built without first fetching the factory.
   */
  public static MemberCenterPresenter newInstance() {
    return new MemberCenterPresenter();
  }

  public static final class InstanceHolder {
    public static final ScanFactory INSTANCE = new ScanFactory();

    public static ScanFactory getInstance() {
      return INSTANCE;
    }
  }
}
