package app.toolbox.injection;

import install.ComponentDefinition;

import components.ComponentBuilder;

import com.elvivan.scan.toolbox.activity.ToolsLinkToTextShowActivity;

import codegen.ClassScopeAnnotation;

/**
 * 预制依赖连接类
 */
@ClassScopeAnnotation(topLevelClass = ToolsLinkToTextShowActivity.class)
@ComponentDefinition(ComponentBuilder.class)
@internal.ComponentAnnotation
public interface ToolsLinkToTextShowInjector {
    /**
     * Fills the injected fields of a ToolsLinkToTextShowActivity; the activity's base class casts
     * the component to this type.
     */
    void injectMembers(ToolsLinkToTextShowActivity toolsLinkToTextShowActivity);
}
