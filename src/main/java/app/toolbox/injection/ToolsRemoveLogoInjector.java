/*
 * Hilt entry point in the activity component for injecting members into a ToolsRemoveLogoActivity.
 */
package app.toolbox.injection;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

import com.elvivan.scan.toolbox.activity.ToolsRemoveLogoActivity;

import dagger.hilt.codegen.OriginatingElement;

/** 预制依赖连接类 */
@OriginatingElement(topLevelClass = ToolsRemoveLogoActivity.class)
@InstallIn(ActivityComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface ToolsRemoveLogoInjector {
    /**
     * Fills the activity's fields marked for injection.
     */
    void inject(ToolsRemoveLogoActivity toolsRemoveLogoActivity);
}
