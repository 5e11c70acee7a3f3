/*
 * Hilt entry point in the activity component used to inject members into a
 * ToolsLinkToTextActivity.
 */
package app.toolbox.injection;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

import com.elvivan.scan.toolbox.activity.ToolsLinkToTextActivity;

import dagger.hilt.codegen.OriginatingElement;

/** 预制依赖连接类 */
@OriginatingElement(topLevelClass = ToolsLinkToTextActivity.class)
@InstallIn(ActivityComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface ToolsLinkToTextInjector {
    /**
     * Fills the activity's fields marked for injection.
     */
    void inject(ToolsLinkToTextActivity toolsLinkToTextActivity);
}
