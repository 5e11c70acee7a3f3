/*
 * Builds WallPagerManagePresenter for Dagger with no constructor arguments; create() returns the
 * one stateless factory held in InstanceHolder, and get() constructs a fresh presenter per call.
 */
package app.collection.presenter;

import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilterFactory implements Factory<WallPagerManagePresenter> {
  @Override
  public WallPagerManagePresenter get() {
    return newInstance();
  }

  /**
   * Returns the same shared factory on every call; no new factory is allocated.
   */
  public static FilterFactory create() {
    return InstanceHolder.getInstance();
  }

  public static WallPagerManagePresenter newInstance() {
    return new WallPagerManagePresenter();
  }

  public static final class InstanceHolder {
    public static final FilterFactory INSTANCE = new FilterFactory();

    public static FilterFactory getInstance() {
      return INSTANCE;
    }
  }
}
