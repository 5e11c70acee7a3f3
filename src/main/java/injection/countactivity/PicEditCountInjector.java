package injection.countactivity;

import definition.ComponentDefinition;
import builder.ComponentBuilder;
import scope.ClassScopeAnnotation;
import component.ComponentAnnotation;

import com.elvivan.autocount.count.PicEditCountActivity;

/**
 * Cast target in PicEditCountBaseActivity.injectOnce; the generated component must implement this
 * interface.
 */
@ComponentDefinition(ComponentBuilder.class)
@ClassScopeAnnotation(topLevelClass = PicEditCountActivity.class)
@ComponentAnnotation
public interface PicEditCountInjector {

    void inject(PicEditCountActivity yourActivity);
}
