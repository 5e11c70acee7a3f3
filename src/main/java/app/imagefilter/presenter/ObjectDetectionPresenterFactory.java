package app.imagefilter.presenter;

import di.Factory;
import di.Generated;
import di.Injectable;
import di.Singleton;

@Singleton
@Injectable
@Generated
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
