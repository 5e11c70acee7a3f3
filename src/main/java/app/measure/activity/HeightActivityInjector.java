package app.measure.activity;

import builders.ComponentBuilder;

import com.elvivan.module.measure.height.activity.CameraMeasureHeightActivity;

import definitions.ComponentDefinition;
import scopes.ClassScopeAnnotation;
import components.ComponentAnnotation;

/**
 * MeasureHeightBaseActivity casts its component to this type, so the component must implement it.
 */
@ComponentDefinition(ComponentBuilder.class)
@ClassScopeAnnotation(topLevelClass = CameraMeasureHeightActivity.class)
@ComponentAnnotation
public interface HeightActivityInjector {
    void injectHeightActivity(CameraMeasureHeightActivity activity);
}
