package app.measure.activity;

import builders.ComponentBuilder;

import com.elvivan.module.measure.height.activity.CameraMeasureResultActivity;

import definitions.ComponentDefinition;
import scopes.ClassScopeAnnotation;
import components.ComponentAnnotation;

/**
 * MeasureResultBaseActivity casts its component to this type, so the component must implement it.
 */
@ComponentDefinition(ComponentBuilder.class)
@ClassScopeAnnotation(topLevelClass = CameraMeasureResultActivity.class)
@ComponentAnnotation
public interface ResultActivityInjector {
    void injectResultActivity(CameraMeasureResultActivity activity);
}
