package app.toolbox.injection;

import install.ComponentDefinition;

import components.ComponentBuilder;

import com.elvivan.scan.toolbox.activity.ToolsLinkToTextActivity;

import codegen.ClassScopeAnnotation;

/** 预制依赖连接类 */
@ClassScopeAnnotation(topLevelClass = ToolsLinkToTextActivity.class)
@ComponentDefinition(ComponentBuilder.class)
@internal.ComponentAnnotation
public interface ToolsLinkToTextInjector {
    /**
     * HiltMvpActivity casts its component to this type and passes the owning
     * ToolsLinkToTextActivity.
     */
    void injectMembers(ToolsLinkToTextActivity toolsLinkToTextActivity);
}
