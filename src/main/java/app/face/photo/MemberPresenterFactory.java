/*
 * Dagger-style factory for PathProvider. Nothing is cached, so each get() call constructs a
 * separate PathProvider through createPresenter().
 */
package app.face.photo;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MemberPresenterFactory implements Factory<PathProvider> {
  public static MemberPresenterFactory getInstance() {
    return MemberPresenterFactory.InstanceHolder.getInstance();
  }

  public static PathProvider createPresenter() {
    return new PathProvider();
  }

  @Override
  public PathProvider get() {
    return createPresenter();
  }

  public static final class InstanceHolder {
    /**
     * The one shared factory, built when InstanceHolder initialises. The outer getInstance reaches
     * it through InstanceHolder.getInstance.
     */
    public static final MemberPresenterFactory INSTANCE = new MemberPresenterFactory();

    public static MemberPresenterFactory getInstance() {
      return INSTANCE;
    }
  }
}
