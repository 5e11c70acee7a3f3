/*
 * Dagger-style factory for FacePhotoPresenter. get() delegates to createPresenter(), so every
 * request yields a new presenter built with the no-argument constructor.
 */
package app.face.photo;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainPresenterFactory implements Factory<FacePhotoPresenter> {
  public static MainPresenterFactory getInstance() {
    return MainPresenterFactory.InstanceHolder.getInstance();
  }

  public static FacePhotoPresenter createPresenter() {
    return new FacePhotoPresenter();
  }

  @Override
  public FacePhotoPresenter get() {
    return createPresenter();
  }

  public static final class InstanceHolder {
    /**
     * Loading InstanceHolder creates this instance once, and both getInstance methods return it
     * rather than a new factory.
     */
    public static final MainPresenterFactory INSTANCE = new MainPresenterFactory();

    public static MainPresenterFactory getInstance() {
      return INSTANCE;
    }
  }
}
