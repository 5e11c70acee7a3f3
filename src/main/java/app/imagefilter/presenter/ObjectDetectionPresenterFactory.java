/*
 * Dagger factory for ObjectDetectionPresenter. The factory itself is one shared instance, created
 * when InstanceHolder is first used. Both get and newInstance build a new presenter on every call,
 * so nothing is cached.
 */
package app.imagefilter.presenter;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Singleton;

@Singleton
@QualifierMetadata
@DaggerGenerated
public final class ObjectDetectionPresenterFactory implements Factory<ObjectDetectionPresenter> {

  public static ObjectDetectionPresenterFactory getInstance() {
    return InstanceHolder.getInstance();
  }

  public static ObjectDetectionPresenter newInstance() {
    return new ObjectDetectionPresenter();
  }

  @Override
  public ObjectDetectionPresenter get() {
    return newInstance();
  }

  public static final class InstanceHolder {
    public static final ObjectDetectionPresenterFactory INSTANCE = new ObjectDetectionPresenterFactory();

    public static ObjectDetectionPresenterFactory getInstance() {
      return INSTANCE;
    }
  }
}
