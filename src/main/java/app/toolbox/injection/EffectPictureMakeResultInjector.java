package app.toolbox.injection;

import install.ComponentDefinition;

import components.ComponentBuilder;

import com.elvivan.scan.toolbox.activity.EffectPictureMakeResultActivity;

import codegen.ClassScopeAnnotation;

/**
 * 预制依赖连接类
 */
@ClassScopeAnnotation(topLevelClass = EffectPictureMakeResultActivity.class)
@ComponentDefinition(ComponentBuilder.class)
@internal.ComponentAnnotation
public interface EffectPictureMakeResultInjector {
    /**
     * Entry point for EffectPictureMakeResultActivity; callers cast the generated component to
     * this interface before injecting.
     */
    void injectMembers(EffectPictureMakeResultActivity effectPictureMakeResultActivity);
}
