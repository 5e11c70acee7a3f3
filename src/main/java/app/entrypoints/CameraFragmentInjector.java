/*
 * Lists CameraFragment_GeneratedInjector as a FragmentComponent entry point, so the camera
 * fragment receives its injected fields.
 */
package app.entrypoints;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.elvivan.implement_module_camera.fragment.CameraFragment_GeneratedInjector"
)
public class CameraFragmentInjector {
}
