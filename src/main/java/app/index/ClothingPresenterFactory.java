/*
 * Supplies ClothingPresenter objects through Dagger's Factory interface: get and newPresenter
 * build a new presenter on every call, and the factory itself is one shared object.
 */
package app.index;

import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@ScopeMetadata
public final class ClothingPresenterFactory implements Factory<ClothingPresenter> {

  @Override
  public ClothingPresenter get() {
  return newPresenter();
  }

    public static ClothingPresenter newPresenter() {
        return new ClothingPresenter();
    }

  public static ClothingPresenterFactory getInstance() {
    return InstanceHolder.getInstance();
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first initialized, which happens on the first getInstance call.
     */
    public static final ClothingPresenterFactory INSTANCE = new ClothingPresenterFactory();

    public static ClothingPresenterFactory getInstance() {
      return INSTANCE;
    }
  }
}
