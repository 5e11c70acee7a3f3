/*
 * Dagger-style factory for OcrPresenter. Its get() constructs a fresh presenter on each call
 * through the no-argument constructor in createPresenter().
 */
package app.face.photo;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OcrPresenterFactory implements Factory<OcrPresenter> {
  public static OcrPresenterFactory getInstance() {
    return OcrPresenterFactory.InstanceHolder.getInstance();
  }

  public static OcrPresenter createPresenter() {
    return new OcrPresenter();
  }

  @Override
  public OcrPresenter get() {
    return createPresenter();
  }

  public static final class InstanceHolder {
    /**
     * Eagerly built single factory; the static holder gives one shared instance without any
     * locking in getInstance.
     */
    public static final OcrPresenterFactory INSTANCE = new OcrPresenterFactory();

    public static OcrPresenterFactory getInstance() {
      return INSTANCE;
    }
  }
}
