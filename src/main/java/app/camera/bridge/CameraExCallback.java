/*
 * Hilt entry point installed in the activity component and tied to CameraExActivity; its single
 * inject method lets that component populate a given activity instance.
 */
package app.camera.bridge;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import com.elvivan.implement_module_camera.activity.CameraExActivity;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = CameraExActivity.class)
@GeneratedEntryPoint
public interface CameraExCallback {
    void inject(CameraExActivity activity);
}
