package app.entrance.activity;

import com.elvivan.scan.entrance.activity.AgreementActivity;

@I1IlIIl11l.lii1li1I1I1liil_2(Il111Il11liIi.ilIlIlliliillI1I_2.class)
@Ii11liil11.ilIlIlliliillI1I_2(topLevelClass = AgreementActivity.class)
@l1I1iil1i1.lii1li1I1I1liil_2
public interface AgreementActivityInjector {

    /**
     * AgreementBaseActivity calls this once per instance, guarded by its injected flag.
     */
    void injectAgreementActivity(AgreementActivity agreementActivity);
}
