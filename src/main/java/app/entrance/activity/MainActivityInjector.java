package app.entrance.activity;

import com.elvivan.scan.entrance.activity.MainActivity;

@I1IlIIl11l.lii1li1I1I1liil_2(Il111Il11liIi.ilIlIlliliillI1I_2.class)
@Ii11liil11.ilIlIlliliillI1I_2(topLevelClass = com.elvivan.scan.entrance.activity.MainActivity.class)
@l1I1iil1i1.lii1li1I1I1liil_2
public interface MainActivityInjector {

    /**
     * MainBaseActivity calls this at most once per instance, guarded by its injected flag.
     */
    void injectMainActivity(MainActivity mainActivity);
}
