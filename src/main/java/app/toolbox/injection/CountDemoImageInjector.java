/*
 * Hilt entry point installed in the activity component, through which a CountDemoImageActivity
 * receives its injected members.
 */
package app.toolbox.injection;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

import com.elvivan.scan.toolbox.activity.CountDemoImageActivity;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = CountDemoImageActivity.class)
@InstallIn(ActivityComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
/**
 * 预制依赖连接类
 */
public interface CountDemoImageInjector {
    /**
     * Fills the fields marked for injection on the given activity.
     */
    void inject(CountDemoImageActivity countDemoImageActivity);
}
