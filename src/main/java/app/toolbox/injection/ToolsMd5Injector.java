package app.toolbox.injection;

import install.ComponentDefinition;

import components.ComponentBuilder;

import com.elvivan.scan.toolbox.activity.ToolsMd5Activity;

import codegen.ClassScopeAnnotation;

/**
 * 预制依赖连接类
 */
@ClassScopeAnnotation(topLevelClass = ToolsMd5Activity.class)
@ComponentDefinition(ComponentBuilder.class)
@internal.ComponentAnnotation
public interface ToolsMd5Injector {
    /**
     * HiltBindingActivity casts its component to this and injects the owning ToolsMd5Activity.
     */
    void injectMembers(ToolsMd5Activity toolsMd5Activity);
}
