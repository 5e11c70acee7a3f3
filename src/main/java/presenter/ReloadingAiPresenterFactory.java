/*
 * Supplies ReloadingAiPresenter objects to Dagger through the Factory interface; the presenter
 * takes no constructor arguments, so the factory holds no state and one shared instance serves
 * every caller.
 */
package presenter;

import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReloadingAiPresenterFactory implements Factory<ReloadingAiPresenter> {
  public static ReloadingAiPresenter newInstance() {
    return new ReloadingAiPresenter();
  }

  @Override
  public ReloadingAiPresenter get() {
    return newInstance();
  }

  public static ReloadingAiPresenterFactory getInstance() {
    return InstanceHolder.instance();
  }

  // Holds the single shared factory.
  public static final class InstanceHolder {
    public static final ReloadingAiPresenterFactory INSTANCE = new ReloadingAiPresenterFactory();

    public static ReloadingAiPresenterFactory instance() {
      return INSTANCE;
    }
  }
}
