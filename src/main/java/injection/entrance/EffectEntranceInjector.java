package injection.entrance;

import definition.ComponentDefinition;
import builder.ComponentBuilder;
import scope.ClassScopeAnnotation;
import component.ComponentAnnotation;

import com.elvivan.implement_module_function.reloading.EffectEntranceActivity;

/**
 * Scoped by annotation to EffectEntranceActivity; inject accepts only that activity type as its
 * target.
 */
@ComponentDefinition(ComponentBuilder.class)
@ClassScopeAnnotation(topLevelClass = EffectEntranceActivity.class)
@ComponentAnnotation
public interface EffectEntranceInjector {

    void inject(EffectEntranceActivity yourActivity);
}
