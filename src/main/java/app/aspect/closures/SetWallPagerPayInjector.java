/*
 * Declares an activity-scoped Hilt entry point whose inject, implemented by the generated
 * component, fills the injected members of SetWallPagerPayActivity.
 */
package app.aspect.closures;

import dagger.hilt.codegen.OriginatingElement;

import com.elvivan.implement_module_function.reloading.common.activity.SetWallPagerPayActivity;

@OriginatingElement(topLevelClass = SetWallPagerPayActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface SetWallPagerPayInjector {
    void inject(SetWallPagerPayActivity activity);
}
