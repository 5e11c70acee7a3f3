/*
 * Dagger factory supplying CollectionEffectAvatarListPresenter; it injects nothing and keeps
 * nothing, so create() returns the one holder-owned factory and get() builds a new presenter on
 * each request.
 */
package app.collection.presenter;

import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThemeFactory implements Factory<CollectionEffectAvatarListPresenter> {
  @Override
  public CollectionEffectAvatarListPresenter get() {
    return newInstance();
  }

  public static ThemeFactory create() {
    return InstanceHolder.getInstance();
  }

  public static CollectionEffectAvatarListPresenter newInstance() {
    return new CollectionEffectAvatarListPresenter();
  }

  /**
   * Initialized on first access, so the shared factory is made once, lazily.
   */
  public static final class InstanceHolder {
    public static final ThemeFactory INSTANCE = new ThemeFactory();

    public static ThemeFactory getInstance() {
      return INSTANCE;
    }
  }
}
