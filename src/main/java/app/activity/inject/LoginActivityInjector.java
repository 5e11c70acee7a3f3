package app.activity.inject;

import codegen.OriginatingElement;

import com.elvivan.scan.entrance.activity.LoginActivity;

import components.ActivityComponent;

import install.InstallIn;

import internal.EntryPoint;

@OriginatingElement(
  topLevelClass = LoginActivity.class
)
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface LoginActivityInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
