package app.ocr.inject;

import I1IlIIl11l.lii1li1I1I1liil_2;

import Il111Il11liIi.ilIlIlliliillI1I_2;

import com.elvivan.picedit.editocr.newresult.OcrNewResultActivity;

// Generated entry point that injects the members of OcrNewResultActivity.
@lii1li1I1I1liil_2(ilIlIlliliillI1I_2.class)
@Ii11liil11.ilIlIlliliillI1I_2(topLevelClass = OcrNewResultActivity.class)
@l1I1iil1i1.lii1li1I1I1liil_2
public interface OcrNewResultActivityInjector {
    /**
     * Sets the injected members on the given activity, so call it before those members are read.
     */
    void injectMembers(OcrNewResultActivity activity);
}
