package app.picedit;

import definitions.ComponentDefinition;
import builders.ComponentBuilder;
import scopes.ClassScopeAnnotation;

import com.elvivan.picedit.edit.PicEditMutipleNewActivity;

import components.ComponentAnnotation;

/**
 * injectOnce in PicEditMutipleNewBaseActivity casts its generated component to this interface and
 * calls inject.
 */
@ComponentDefinition(ComponentBuilder.class)
@ClassScopeAnnotation(topLevelClass = PicEditMutipleNewActivity.class)
@ComponentAnnotation
public interface PicEditMutipleNewActivityInjector {
    void inject(PicEditMutipleNewActivity activity);
}
