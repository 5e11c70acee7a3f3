/*
 * Dagger factory for TemplateCategoryPresenter. The factory itself is one shared instance, created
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
