/*
 * Declares an activity-scoped entry point through which LoginActivity receives member injection
 * from the activity component.
 */
package app.activity.inject;

import dagger.hilt.codegen.OriginatingElement;

import com.elvivan.scan.entrance.activity.LoginActivity;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.EntryPoint;

@OriginatingElement(
  topLevelClass = LoginActivity.class
)
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface LoginActivityInjector {
  /**
   * LoginBaseActivity.injectOnce calls this once per instance, passing the activity itself.
   */
  void injectLoginActivity(LoginActivity loginActivity);
}
