/*
 * Hilt entry point in the activity component; the measure-result base activity casts its generated
 * component to this type and calls inject once.
 */
package app.measure.activity;

import dagger.hilt.android.components.ActivityComponent;

import com.elvivan.module.measure.height.activity.CameraMeasureResultActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = CameraMeasureResultActivity.class)
@GeneratedEntryPoint
public interface ResultActivityInjector {
    void inject(CameraMeasureResultActivity activity);
}
