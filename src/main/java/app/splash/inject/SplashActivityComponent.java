/*
 * Declares a Hilt entry point installed in the activity component and linked to SplashNewActivity,
 * whose inject method fills that activity's injected members.
 */
package app.splash.inject;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import com.elvivan.scan.entrance.SplashNewActivity;

@OriginatingElement(
  topLevelClass = SplashNewActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SplashActivityComponent {
  void inject(SplashNewActivity instance);
}
