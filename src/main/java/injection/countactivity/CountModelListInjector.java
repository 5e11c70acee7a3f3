package injection.countactivity;

import definition.ComponentDefinition;
import builder.ComponentBuilder;
import scope.ClassScopeAnnotation;
import component.ComponentAnnotation;

import com.elvivan.autocount.count.CountModelListActivity;

/**
 * Cast target in CountModelListBaseActivity.injectOnce; the generated component must implement
 * this interface.
 */
@ComponentDefinition(ComponentBuilder.class)
@ClassScopeAnnotation(topLevelClass = CountModelListActivity.class)
@ComponentAnnotation
public interface CountModelListInjector {

    void inject(CountModelListActivity yourActivity);
}
