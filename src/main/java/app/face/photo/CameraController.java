/*
 * Dagger-style factory for CameraUIListener. Both get() and createPresenter() build a new listener
 * with no arguments, while the one factory instance lives in InstanceHolder.
 */
package app.face.photo;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CameraController implements Factory<CameraUIListener> {
  public static CameraController getInstance() {
    return CameraController.InstanceHolder.getInstance();
  }

  public static CameraUIListener createPresenter() {
    return new CameraUIListener();
  }

  @Override
  public CameraUIListener get() {
    return createPresenter();
  }

  public static final class InstanceHolder {
    /**
     * Created once when InstanceHolder is first loaded, so repeated getInstance calls share it.
     */
    public static final CameraController INSTANCE = new CameraController();

    public static CameraController getInstance() {
      return INSTANCE;
    }
  }
}
