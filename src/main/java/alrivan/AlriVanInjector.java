/*
 * Hilt entry point, installed in the activity component, through which an AlriVanActivity has its
 * members injected by calling inject.
 */
package alrivan;

import com.elvivan.implement_module_identification.ui.result.AlriVanActivity;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.codegen.OriginatingElement(topLevelClass = AlriVanActivity.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface AlriVanInjector {

    void inject(AlriVanActivity targetActivity);
}
