/*
 * Dagger-style factory for ToolListPresenter. get() hands back a new presenter from
 * createPresenter() on each call, and InstanceHolder keeps the one factory instance.
 */
package app.face.photo;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ToolListPresenterFactory implements Factory<ToolListPresenter> {
  public static ToolListPresenterFactory getInstance() {
    return ToolListPresenterFactory.InstanceHolder.getInstance();
  }

  public static ToolListPresenter createPresenter() {
    return new ToolListPresenter();
  }

  @Override
  public ToolListPresenter get() {
    // No scoping here: two get() calls yield two distinct presenters.
    return createPresenter();
  }

  public static final class InstanceHolder {
    public static final ToolListPresenterFactory INSTANCE = new ToolListPresenterFactory();

    public static ToolListPresenterFactory getInstance() {
      return INSTANCE;
    }
  }
}
