/*
 * Activity-component entry point that HiltLinkToTextShowBindingActivity casts its component to
 * when injecting.
 */
package app.toolbox.injection;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

import com.elvivan.scan.toolbox.activity.ToolsLinkToTextShowActivity;

import dagger.hilt.codegen.OriginatingElement;

/**
 * 预制依赖连接类
 */
@OriginatingElement(topLevelClass = ToolsLinkToTextShowActivity.class)
@InstallIn(ActivityComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface ToolsLinkToTextShowInjector {
    /**
     * Injects the fields of the given activity.
     */
    void inject(ToolsLinkToTextShowActivity toolsLinkToTextShowActivity);
}
