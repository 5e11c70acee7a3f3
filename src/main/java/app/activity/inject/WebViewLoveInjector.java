/*
 * Declares an activity-scoped entry point through which WebViewLoveActivity receives member
 * injection from the activity component.
 */
package app.activity.inject;

import dagger.hilt.codegen.OriginatingElement;

import com.elvivan.scan.entrance.activity.WebViewLoveActivity;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.EntryPoint;

@OriginatingElement(
  topLevelClass = WebViewLoveActivity.class
)
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface WebViewLoveInjector {
  /**
   * Takes the WebViewLoveActivity whose members the activity component injects.
   */
  void injectWebViewLoveActivity(WebViewLoveActivity webViewLoveActivity);
}
