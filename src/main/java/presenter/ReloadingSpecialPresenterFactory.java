/*
 * Supplies ReloadingSpecialPresenter, from the app.provider package, to the injection graph; each
 * get call constructs a new presenter with no arguments.
 */
package presenter;

import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import app.provider.ReloadingSpecialPresenter;

/**
 * Empty metadata annotations: no scope or qualifier applies to this binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReloadingSpecialPresenterFactory implements Factory<ReloadingSpecialPresenter> {
  public static ReloadingSpecialPresenter newInstance() {
    return new ReloadingSpecialPresenter();
  }

  @Override
  public ReloadingSpecialPresenter get() {
    return newInstance();
  }

  /**
   * Goes through InstanceHolder, so the runtime creates the factory lazily on first call and every
   * caller shares it.
   */
  public static ReloadingSpecialPresenterFactory getInstance() {
    return InstanceHolder.instance();
  }

  // Holds the single shared factory.
  public static final class InstanceHolder {
    public static final ReloadingSpecialPresenterFactory INSTANCE = new ReloadingSpecialPresenterFactory();

    public static ReloadingSpecialPresenterFactory instance() {
      return INSTANCE;
    }
  }
}
