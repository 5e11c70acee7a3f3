package app.entrance.activity;

import com.elvivan.scan.entrance.activity.GuideActivity;

@I1IlIIl11l.lii1li1I1I1liil_2(Il111Il11liIi.ilIlIlliliillI1I_2.class)
@Ii11liil11.ilIlIlliliillI1I_2(topLevelClass = GuideActivity.class)
@l1I1iil1i1.lii1li1I1I1liil_2
public interface GuideActivityInjector {

    /**
     * Single entry point taking the GuideActivity instance as its only argument.
     */
    void injectGuideActivity(GuideActivity guideActivity);

}
