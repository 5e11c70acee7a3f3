package app.camera.bridge;

import component.ComponentDefinition;

import builder.ComponentBuilder;

import scope.ClassScopeAnnotation;

import marker.ComponentAnnotation;

import com.elvivan.implement_module_camera.activity.NormalCameraActivity;

@ComponentDefinition(ComponentBuilder.class)
@ClassScopeAnnotation(topLevelClass = NormalCameraActivity.class)
@ComponentAnnotation
public interface NormalCameraCallback {
    /**
     * A single operation that receives the NormalCameraActivity named as topLevelClass in the
     * scope annotation.
     */
    void accept(NormalCameraActivity activity);
}
