package injection;

import com.elvivan.implement_module_camera.fragment.CameraFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injection entry point for CameraFragment; its Hilt base casts the generated component to this type.
 */
@OriginatingElement(
        topLevelClass = CameraFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CameraFragmentInjector {
    void inject(CameraFragment cameraFragment);
}
