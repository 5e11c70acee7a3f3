package alrivan;

import com.elvivan.implement_module_identification.ui.result.AlriVanActivity;

@l1I1iil1i1.lii1li1I1I1liil_2
@Ii11liil11.ilIlIlliliillI1I_2(topLevelClass = AlriVanActivity.class)
@I1IlIIl11l.lii1li1I1I1liil_2(Il111Il11liIi.ilIlIlliliillI1I_2.class)
public interface AlriVanInjector {

    /**
     * Takes the same activity type that topLevelClass above names.
     */
    void inject(AlriVanActivity targetActivity);
}
