/*
 * Hilt entry point installed in ActivityComponent, whose generated implementation supplies inject
 * so that ReloadingPictureMakingActivity receives its injected fields from that component.
 */
package app.aspect.closures;

import dagger.hilt.codegen.OriginatingElement;

import com.elvivan.implement_module_function.reloading.common.activity.ReloadingPictureMakingActivity;

@OriginatingElement(topLevelClass = ReloadingPictureMakingActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface PictureMakingInjector {
    void inject(ReloadingPictureMakingActivity activity);
}
