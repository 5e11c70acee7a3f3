package app.activity.inject;

import codegen.OriginatingElement;

import com.elvivan.scan.entrance.activity.AgreementActivity;

import components.ActivityComponent;

import install.InstallIn;

import internal.EntryPoint;

@OriginatingElement(
  topLevelClass = AgreementActivity.class
)
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface AgreementActivityInjector {
  void injectAgreementActivity(AgreementActivity agreementActivity);
}
