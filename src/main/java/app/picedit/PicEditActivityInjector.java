package app.picedit;

import definitions.ComponentDefinition;
import builders.ComponentBuilder;
import scopes.ClassScopeAnnotation;

import com.elvivan.picedit.edit.PicEditActivity;

import components.ComponentAnnotation;

/**
 * PicEditBaseActivity.injectOnce casts its generated component to this interface and calls inject.
 */
@ComponentDefinition(ComponentBuilder.class)
@ClassScopeAnnotation(topLevelClass = PicEditActivity.class)
@ComponentAnnotation
public interface PicEditActivityInjector {
    void inject(PicEditActivity activity);
}
