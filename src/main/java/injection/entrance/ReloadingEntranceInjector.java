/*
 * Entry point installed in ActivityComponent: the activity component implements its single inject
 * method, which fills the injected fields of the ReloadingEntranceActivity instance it receives.
 */
package injection.entrance;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import com.elvivan.implement_module_function.reloading.ReloadingEntranceActivity;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = ReloadingEntranceActivity.class)
@GeneratedEntryPoint
public interface ReloadingEntranceInjector {

    void inject(ReloadingEntranceActivity yourActivity);
}
