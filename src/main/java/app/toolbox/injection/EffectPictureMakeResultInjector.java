/*
 * Hilt entry point in the activity component that lets an EffectPictureMakeResultActivity obtain
 * its injected members from that component.
 */
package app.toolbox.injection;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

import com.elvivan.scan.toolbox.activity.EffectPictureMakeResultActivity;

import dagger.hilt.codegen.OriginatingElement;

/**
 * 预制依赖连接类
 */
@OriginatingElement(topLevelClass = EffectPictureMakeResultActivity.class)
@InstallIn(ActivityComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface EffectPictureMakeResultInjector {
    /**
     * Populates the activity's fields marked for injection.
     */
    void inject(EffectPictureMakeResultActivity effectPictureMakeResultActivity);
}
