/*
 * Declares an activity-scoped entry point through which GuideActivity receives member injection
 * from the activity component.
 */
package app.activity.inject;

import dagger.hilt.codegen.OriginatingElement;

import com.elvivan.scan.entrance.activity.GuideActivity;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.EntryPoint;

@OriginatingElement(
  topLevelClass = GuideActivity.class
)
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface GuideActivityInjector {
  /**
   * Takes the GuideActivity whose members the activity component injects.
   */
  void injectGuideActivity(GuideActivity guideActivity);
}
