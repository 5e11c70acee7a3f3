package injection.countactivity;

import definition.ComponentDefinition;
import builder.ComponentBuilder;
import scope.ClassScopeAnnotation;
import component.ComponentAnnotation;

import com.elvivan.autocount.count.CountResultActivity;

/**
 * Cast target in CountResultBaseActivity.injectOnce; the generated component must implement this
 * interface.
 */
@ComponentDefinition(ComponentBuilder.class)
@ClassScopeAnnotation(topLevelClass = CountResultActivity.class)
@ComponentAnnotation
public interface CountResultInjector {

    void inject(CountResultActivity yourActivity);
}
