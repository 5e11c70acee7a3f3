/*
 * Declares an activity-scoped entry point through which LoginBindActivity receives member
 * injection from the activity component.
 */
package app.activity.inject;

import dagger.hilt.codegen.OriginatingElement;

import com.elvivan.scan.entrance.activity.LoginBindActivity;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.EntryPoint;

@OriginatingElement(
  topLevelClass = LoginBindActivity.class
)
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface LoginBindActivityInjector {
  /**
   * Takes the LoginBindActivity whose members the activity component injects.
   */
  void injectLoginBindActivity(LoginBindActivity loginBindActivity);
}
