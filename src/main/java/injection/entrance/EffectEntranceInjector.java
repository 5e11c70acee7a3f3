/*
 * One-method entry point installed in ActivityComponent, so the activity component implements
 * inject and fills the injected fields of an EffectEntranceActivity passed to it.
 */
package injection.entrance;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import com.elvivan.implement_module_function.reloading.EffectEntranceActivity;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = EffectEntranceActivity.class)
@GeneratedEntryPoint
public interface EffectEntranceInjector {

    void inject(EffectEntranceActivity yourActivity);
}
