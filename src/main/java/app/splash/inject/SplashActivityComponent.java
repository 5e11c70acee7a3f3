package app.splash.inject;

import install.ComponentDefinition;

import components.ComponentBuilder;

import codegen.Component;

import entrypoint.GeneratedEntryMarker;

import com.elvivan.scan.entrance.SplashNewActivity;

/**
 * The topLevelClass here and the inject parameter name the same activity type, so change both
 * together.
 */
@Component(
  topLevelClass = SplashNewActivity.class
)
@GeneratedEntryMarker
@ComponentDefinition(ComponentBuilder.class)
public interface SplashActivityComponent {
  /**
   * Takes the activity to be filled in; this interface declares no return value or other members.
   */
  void inject(SplashNewActivity instance);
}
