/*
 * Provides CallShowMyReloadingListPresenter to Dagger; because the factory is stateless, create()
 * always hands back one shared instance while get() delegates to newInstance() for a fresh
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
public final class ViewHolderFactory implements Factory<CallShowMyReloadingListPresenter> {
  @Override
  public CallShowMyReloadingListPresenter get() {
    return newInstance();
  }

  public static ViewHolderFactory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Calls the no-argument constructor; there are no dependencies to pass in.
   */
  public static CallShowMyReloadingListPresenter newInstance() {
    return new CallShowMyReloadingListPresenter();
  }

  public static final class InstanceHolder {
    public static final ViewHolderFactory INSTANCE = new ViewHolderFactory();

    public static ViewHolderFactory getInstance() {
      return INSTANCE;
    }
  }
}
