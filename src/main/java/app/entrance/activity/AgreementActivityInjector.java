/*
 * Hilt entry point installed in the activity component; AgreementBaseActivity casts its component
 * to this type to inject an AgreementActivity.
 */
package app.entrance.activity;

import com.elvivan.scan.entrance.activity.AgreementActivity;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = AgreementActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface AgreementActivityInjector {

    void inject(AgreementActivity agreementActivity);
}
