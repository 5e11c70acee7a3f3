/*
 * Dagger factory that provides CollectionVideoFaceListPresenter; no state or dependencies are
 * held, so callers share the create() singleton while get() and newInstance() each construct a new
 * presenter.
 */
package app.collection.presenter;

import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ImageFactory implements Factory<CollectionVideoFaceListPresenter> {
  /**
   * Nothing is cached here; every call allocates another presenter.
   */
  @Override
  public CollectionVideoFaceListPresenter get() {
    return newInstance();
  }

  public static ImageFactory create() {
    return InstanceHolder.getInstance();
  }

  public static CollectionVideoFaceListPresenter newInstance() {
    return new CollectionVideoFaceListPresenter();
  }

  public static final class InstanceHolder {
    public static final ImageFactory INSTANCE = new ImageFactory();

    public static ImageFactory getInstance() {
      return INSTANCE;
    }
  }
}
