package app.activity.inject;

import codegen.OriginatingElement;

import com.elvivan.scan.entrance.activity.MainActivity;

import components.ActivityComponent;

import install.InstallIn;

import internal.EntryPoint;

@OriginatingElement(
  topLevelClass = MainActivity.class
)
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface MainActivityInjector {
  void injectMainActivity(MainActivity mainActivity);
}
