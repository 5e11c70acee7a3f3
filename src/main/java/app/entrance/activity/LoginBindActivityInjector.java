/*
 * Hilt entry point installed in the activity component; LoginBindBaseActivity casts its component
 * to this type to inject a LoginBindActivity.
 */
package app.entrance.activity;

import com.elvivan.scan.entrance.activity.LoginBindActivity;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = com.elvivan.scan.entrance.activity.LoginBindActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface LoginBindActivityInjector {

    void inject(LoginBindActivity loginBindActivity);
}
