package app.imagefilter.presenter;

import di.Factory;
import di.Generated;
import di.Injectable;
import di.Singleton;

@Singleton
@Injectable
@Generated
public final class TemplateCategoryPresenterFactory implements Factory<TemplateCategoryPresenter> {

  public static TemplateCategoryPresenterFactory getInstance() {
    return InstanceHolder.getInstance();
  }

  public static TemplateCategoryPresenter newInstance() {
    return new TemplateCategoryPresenter();
  }

  @Override
  public TemplateCategoryPresenter get() {
    return newInstance();
  }

  public static final class InstanceHolder {
    public static final TemplateCategoryPresenterFactory INSTANCE = new TemplateCategoryPresenterFactory();

    public static TemplateCategoryPresenterFactory getInstance() {
      return INSTANCE;
    }
  }
}
