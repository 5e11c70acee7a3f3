package app.camera.bridge;

import component.ComponentDefinition;

import builder.ComponentBuilder;

import scope.ClassScopeAnnotation;

import marker.ComponentAnnotation;

import com.elvivan.implement_module_camera.activity.NormalCameraLeoActivity;

@ComponentDefinition(ComponentBuilder.class)
@ClassScopeAnnotation(topLevelClass = NormalCameraLeoActivity.class)
@ComponentAnnotation
public interface NormalCameraLeoCallback {
    /**
     * A single operation that receives the NormalCameraLeoActivity named as topLevelClass in the
     * scope annotation.
     */
    void accept(NormalCameraLeoActivity activity);
}
