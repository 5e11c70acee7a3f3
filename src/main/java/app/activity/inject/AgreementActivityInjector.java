/*
 * Declares an activity-scoped entry point through which AgreementActivity receives member
 * injection from the activity component.
 */
package app.activity.inject;

import dagger.hilt.codegen.OriginatingElement;

import com.elvivan.scan.entrance.activity.AgreementActivity;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.EntryPoint;

@OriginatingElement(
  topLevelClass = AgreementActivity.class
)
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface AgreementActivityInjector {
  /**
   * AgreementBaseActivity.injectOnce calls this once per instance, passing the activity itself.
   */
  void injectAgreementActivity(AgreementActivity agreementActivity);
}
