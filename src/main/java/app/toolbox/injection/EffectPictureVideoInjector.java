package app.toolbox.injection;

import install.ComponentDefinition;

import components.ComponentBuilder;

import com.elvivan.scan.toolbox.activity.EffectPictureVideoActivity;

import codegen.ClassScopeAnnotation;

/**
 * Ties this entry point to EffectPictureVideoActivity; callers cast the generated component to it
 * to inject.
 */
@ClassScopeAnnotation(topLevelClass = EffectPictureVideoActivity.class)
@ComponentDefinition(ComponentBuilder.class)
@internal.ComponentAnnotation
/**
 * 预制依赖连接类
 */
public interface EffectPictureVideoInjector {
    void injectMembers(EffectPictureVideoActivity effectPictureVideoActivity);
}
