/*
 * Provides CollectionPictureFaceListPresenter to Dagger: get() forwards to the static
 * newInstance(), which runs the no-argument constructor, and create() returns one shared,
 * stateless factory object.
 */
package app.collection.presenter;

import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreviewFactory implements Factory<CollectionPictureFaceListPresenter> {
  @Override
  public CollectionPictureFaceListPresenter get() {
    return newInstance();
  }

  public static PreviewFactory create() {
    return InstanceHolder.getInstance();
  }

  public static CollectionPictureFaceListPresenter newInstance() {
    return new CollectionPictureFaceListPresenter();
  }

  /**
   * INSTANCE is built when this nested class is first loaded, giving a lazily created single
   * factory.
   */
  public static final class InstanceHolder {
    public static final PreviewFactory INSTANCE = new PreviewFactory();

    public static PreviewFactory getInstance() {
      return INSTANCE;
    }
  }
}
