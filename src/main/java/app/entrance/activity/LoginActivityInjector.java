/*
 * Hilt entry point installed in the activity component; LoginBaseActivity casts its component to
 * this type to inject a LoginActivity.
 */
package app.entrance.activity;

import com.elvivan.scan.entrance.activity.LoginActivity;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = com.elvivan.scan.entrance.activity.LoginActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface LoginActivityInjector {

    void inject(LoginActivity loginActivity);
}
