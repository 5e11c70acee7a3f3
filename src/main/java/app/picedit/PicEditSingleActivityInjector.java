package app.picedit;

import definitions.ComponentDefinition;
import builders.ComponentBuilder;
import scopes.ClassScopeAnnotation;

import com.elvivan.picedit.edit.PicEditSingleActivity;

import components.ComponentAnnotation;

/**
 * Component contract for PicEditSingleActivity, scoped by topLevelClass, with a single inject
 * method.
 */
@ComponentDefinition(ComponentBuilder.class)
@ClassScopeAnnotation(topLevelClass = PicEditSingleActivity.class)
@ComponentAnnotation
public interface PicEditSingleActivityInjector {
    void inject(PicEditSingleActivity activity);
}
