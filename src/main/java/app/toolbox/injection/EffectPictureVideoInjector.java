/*
 * Activity-component entry point through which Hilt delivers the injected members of an
 * EffectPictureVideoActivity.
 */
package app.toolbox.injection;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

import com.elvivan.scan.toolbox.activity.EffectPictureVideoActivity;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = EffectPictureVideoActivity.class)
@InstallIn(ActivityComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
/**
 * 预制依赖连接类
 */
public interface EffectPictureVideoInjector {
    /**
     * Populates the activity's fields marked for injection.
     */
    void inject(EffectPictureVideoActivity effectPictureVideoActivity);
}
