/*
 * Supplies CollectionMediaListPresenter instances to Dagger; the factory itself is a stateless
 * singleton reached through create(), and get() returns a newly constructed presenter each time.
 */
package app.collection.presenter;

import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DocumentFactory implements Factory<CollectionMediaListPresenter> {
  @Override
  public CollectionMediaListPresenter get() {
    return newInstance();
  }

  public static DocumentFactory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Static entry point, so the presenter can be built without first obtaining the factory.
   */
  public static CollectionMediaListPresenter newInstance() {
    return new CollectionMediaListPresenter();
  }

  public static final class InstanceHolder {
    public static final DocumentFactory INSTANCE = new DocumentFactory();

    public static DocumentFactory getInstance() {
      return INSTANCE;
    }
  }
}
