/*
 * Hilt entry point installed in the activity component and tied to NormalCameraLeoActivity; its
 * single inject method lets that component populate a given activity instance.
 */
package app.camera.bridge;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import com.elvivan.implement_module_camera.activity.NormalCameraLeoActivity;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = NormalCameraLeoActivity.class)
@GeneratedEntryPoint
public interface NormalCameraLeoCallback {
    void inject(NormalCameraLeoActivity activity);
}
