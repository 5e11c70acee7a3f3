/*
 * Hilt entry point installed in the activity component; its single method injects the dependencies
 * of a GuideActivity instance.
 */
package app.entrance.activity;

import com.elvivan.scan.entrance.activity.GuideActivity;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = GuideActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface GuideActivityInjector {

    void inject(GuideActivity guideActivity);

}
