package app.toolbox.injection;

import install.ComponentDefinition;

import components.ComponentBuilder;

import com.elvivan.scan.toolbox.activity.ToolsRemoveLogoActivity;

import codegen.ClassScopeAnnotation;

/** 预制依赖连接类 */
@ClassScopeAnnotation(topLevelClass = ToolsRemoveLogoActivity.class)
@ComponentDefinition(ComponentBuilder.class)
@internal.ComponentAnnotation
public interface ToolsRemoveLogoInjector {
    /**
     * Entry point for ToolsRemoveLogoActivity; the generated component is cast to this type to
     * inject it.
     */
    void injectMembers(ToolsRemoveLogoActivity toolsRemoveLogoActivity);
}
