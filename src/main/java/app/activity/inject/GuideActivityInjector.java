package app.activity.inject;

import codegen.OriginatingElement;

import com.elvivan.scan.entrance.activity.GuideActivity;

import components.ActivityComponent;

import install.InstallIn;

import internal.EntryPoint;

@OriginatingElement(
  topLevelClass = GuideActivity.class
)
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface GuideActivityInjector {
  void injectGuideActivity(GuideActivity guideActivity);
}
