package di.identify;

import builder.ComponentBuilder;
import component.ComponentDefinition;

import com.elvivan.identify.result.IdentifyResultActivity;

/**
 * Component scoped to IdentifyResultActivity; inject fills the given activity instance.
 */
@scope.ClassScopeAnnotation(topLevelClass = IdentifyResultActivity.class)
@annotation.ComponentAnnotation
@ComponentDefinition(ComponentBuilder.class)
public interface ResultActivityInjector {

    void inject(IdentifyResultActivity identifyResultActivity);

}
