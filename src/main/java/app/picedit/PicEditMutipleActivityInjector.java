package app.picedit;

import definitions.ComponentDefinition;
import builders.ComponentBuilder;
import scopes.ClassScopeAnnotation;

import com.elvivan.picedit.edit.PicEditMutipleActivity;

import components.ComponentAnnotation;

/**
 * injectOnce in PicEditMutipleBaseActivity casts its generated component to this interface and
 * calls inject.
 */
@ComponentDefinition(ComponentBuilder.class)
@ClassScopeAnnotation(topLevelClass = PicEditMutipleActivity.class)
@ComponentAnnotation
public interface PicEditMutipleActivityInjector {
    void inject(PicEditMutipleActivity activity);
}
