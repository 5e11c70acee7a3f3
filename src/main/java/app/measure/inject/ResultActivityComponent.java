/*
 * Hilt entry point, installed in the activity component, that injects the result camera activity's
 * members.
 */
package app.measure.inject;

import dagger.hilt.codegen.OriginatingElement;

import com.elvivan.module.measure.height.activity.CameraMeasureResultActivity;

import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = CameraMeasureResultActivity.class)
@InstallIn(ActivityComponent.class)
public interface ResultActivityComponent {

    /**
     * Invoked from the base class's inject after the first context arrives.
     */
    void inject(CameraMeasureResultActivity activity);
}
