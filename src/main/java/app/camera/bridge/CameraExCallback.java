package app.camera.bridge;

import component.ComponentDefinition;

import builder.ComponentBuilder;

import scope.ClassScopeAnnotation;

import marker.ComponentAnnotation;

import com.elvivan.implement_module_camera.activity.CameraExActivity;

@ComponentDefinition(ComponentBuilder.class)
@ClassScopeAnnotation(topLevelClass = CameraExActivity.class)
@ComponentAnnotation
public interface CameraExCallback {
    /**
     * Takes the CameraExActivity named as topLevelClass in the scope annotation above.
     */
    void accept (CameraExActivity activity);
}
