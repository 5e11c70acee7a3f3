/*
 * Declares an activity-scoped entry point through which MainActivity receives member injection
 * from the activity component.
 */
package app.activity.inject;

import dagger.hilt.codegen.OriginatingElement;

import com.elvivan.scan.entrance.activity.MainActivity;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.EntryPoint;

@OriginatingElement(
  topLevelClass = MainActivity.class
)
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface MainActivityInjector {
  /**
   * Takes the MainActivity whose members the activity component injects.
   */
  void injectMainActivity(MainActivity mainActivity);
}
