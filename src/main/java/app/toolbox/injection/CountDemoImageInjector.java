package app.toolbox.injection;

import install.ComponentDefinition;

import components.ComponentBuilder;

import com.elvivan.scan.toolbox.activity.CountDemoImageActivity;

import codegen.ClassScopeAnnotation;

/**
 * Ties this entry point to CountDemoImageActivity; the generated component is cast to it to
 * inject.
 */
@ClassScopeAnnotation(topLevelClass = CountDemoImageActivity.class)
@ComponentDefinition(ComponentBuilder.class)
@internal.ComponentAnnotation
/**
 * 预制依赖连接类
 */
public interface CountDemoImageInjector {
    void injectMembers(CountDemoImageActivity countDemoImageActivity);
}
