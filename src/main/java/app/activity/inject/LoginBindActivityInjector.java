package app.activity.inject;

import codegen.OriginatingElement;

import com.elvivan.scan.entrance.activity.LoginBindActivity;

import components.ActivityComponent;

import install.InstallIn;

import internal.EntryPoint;

@OriginatingElement(
  topLevelClass = LoginBindActivity.class
)
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface LoginBindActivityInjector {
  void injectLoginBindActivity(LoginBindActivity loginBindActivity);
}
