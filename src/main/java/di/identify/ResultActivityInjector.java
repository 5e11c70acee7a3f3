/*
 * Hilt entry point installed in the activity component; calling inject with an
 * IdentifyResultActivity fills that activity's injected members.
 */
package di.identify;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.InstallIn;

import com.elvivan.identify.result.IdentifyResultActivity;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = IdentifyResultActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ResultActivityInjector {

    void inject(IdentifyResultActivity identifyResultActivity);

}
