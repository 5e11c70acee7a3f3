/*
 * Activity-component entry point that HiltBindingActivity casts its component to before injecting.
 */
package app.toolbox.injection;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

import com.elvivan.scan.toolbox.activity.ToolsMd5Activity;

import dagger.hilt.codegen.OriginatingElement;

/**
 * 预制依赖连接类
 */
@OriginatingElement(topLevelClass = ToolsMd5Activity.class)
@InstallIn(ActivityComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface ToolsMd5Injector {
    /**
     * Injects the fields of the given activity.
     */
    void inject(ToolsMd5Activity toolsMd5Activity);
}
