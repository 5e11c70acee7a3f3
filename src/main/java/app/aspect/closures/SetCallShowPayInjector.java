/*
 * Hilt entry point in ActivityComponent; the generated component implements inject, and calling it
 * populates the injected fields of SetCallShowPayActivity.
 */
package app.aspect.closures;

import dagger.hilt.codegen.OriginatingElement;

import com.elvivan.implement_module_function.reloading.common.activity.SetCallShowPayActivity;

@OriginatingElement(topLevelClass = SetCallShowPayActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface SetCallShowPayInjector {
    void inject(SetCallShowPayActivity activity);
}
