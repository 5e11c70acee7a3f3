package injection.entrance;

import definition.ComponentDefinition;
import builder.ComponentBuilder;
import scope.ClassScopeAnnotation;
import component.ComponentAnnotation;

import com.elvivan.implement_module_function.reloading.ReloadingEntranceActivity;

/**
 * Scoped by annotation to ReloadingEntranceActivity; inject accepts only that activity type as its
 * target.
 */
@ComponentDefinition(ComponentBuilder.class)
@ClassScopeAnnotation(topLevelClass = ReloadingEntranceActivity.class)
@ComponentAnnotation
public interface ReloadingEntranceInjector {

    void inject(ReloadingEntranceActivity yourActivity);
}
