/*
 * Dagger factory for ChangeFacePresenter; it keeps no state, so create() returns one shared
 * factory and each get() builds a new presenter.
 */
package app.collection.presenter;

import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CacheFactory implements Factory<ChangeFacePresenter> {
  @Override
  public ChangeFacePresenter get() {
    return newInstance();
  }

  public static CacheFactory create() {
    return InstanceHolder.getInstance();
  }

  public static ChangeFacePresenter newInstance() {
    return new ChangeFacePresenter();
  }

  /**
   * Nested holder is initialized on first use, so INSTANCE is built only when create() first runs.
   */
  public static final class InstanceHolder {
    public static final CacheFactory INSTANCE = new CacheFactory();

    public static CacheFactory getInstance() {
      return INSTANCE;
    }
  }
}
