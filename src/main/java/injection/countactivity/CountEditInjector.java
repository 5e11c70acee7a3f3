package injection.countactivity;

import definition.ComponentDefinition;
import builder.ComponentBuilder;
import scope.ClassScopeAnnotation;
import component.ComponentAnnotation;

import com.elvivan.autocount.count.CountEditActivity;

/**
 * Cast target in CountEditBaseActivity.injectOnce; the generated component must implement this
 * interface.
 */
@ComponentDefinition(ComponentBuilder.class)
@ClassScopeAnnotation(topLevelClass = CountEditActivity.class)
@ComponentAnnotation
public interface CountEditInjector {

    void inject(CountEditActivity yourActivity);
}
