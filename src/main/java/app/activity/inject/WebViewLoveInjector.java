package app.activity.inject;

import codegen.OriginatingElement;

import com.elvivan.scan.entrance.activity.WebViewLoveActivity;

import components.ActivityComponent;

import install.InstallIn;

import internal.EntryPoint;

@OriginatingElement(
  topLevelClass = WebViewLoveActivity.class
)
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface WebViewLoveInjector {
  void injectWebViewLoveActivity(WebViewLoveActivity webViewLoveActivity);
}
