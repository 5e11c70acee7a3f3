package injection.countactivity;

import definition.ComponentDefinition;
import builder.ComponentBuilder;
import scope.ClassScopeAnnotation;
import component.ComponentAnnotation;

import com.elvivan.autocount.count.AutoCountActivity;

/**
 * Cast target in AutoCountBaseActivity.injectOnce; the generated component must implement this
 * interface.
 */
@ComponentDefinition(ComponentBuilder.class)
@ClassScopeAnnotation(topLevelClass = AutoCountActivity.class)
@ComponentAnnotation
public interface AutoCountInjector {

    void inject(AutoCountActivity yourActivity);
}
