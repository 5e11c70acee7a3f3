/*
 * Hilt entry point, installed in the activity component, that injects the height-measuring camera
 * activity's members.
 */
package app.measure.inject;

import dagger.hilt.codegen.OriginatingElement;

import com.elvivan.module.measure.height.activity.CameraMeasureHeightActivity;

import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = CameraMeasureHeightActivity.class)
@InstallIn(ActivityComponent.class)
public interface HeightActivityComponent {

    /**
     * Called by the base class's inject once a context exists.
     */
    void inject(CameraMeasureHeightActivity activity);
}
