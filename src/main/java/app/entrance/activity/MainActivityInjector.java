/*
 * Hilt entry point installed in the activity component; MainBaseActivity casts its component to
 * this type to inject a MainActivity.
 */
package app.entrance.activity;

import com.elvivan.scan.entrance.activity.MainActivity;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = com.elvivan.scan.entrance.activity.MainActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface MainActivityInjector {

    void inject(MainActivity mainActivity);
}
