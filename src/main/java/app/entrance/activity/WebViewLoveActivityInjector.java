package app.entrance.activity;

import com.elvivan.scan.entrance.activity.WebViewLoveActivity;

@I1IlIIl11l.lii1li1I1I1liil_2(Il111Il11liIi.ilIlIlliliillI1I_2.class)
@Ii11liil11.ilIlIlliliillI1I_2(topLevelClass = com.elvivan.scan.entrance.activity.WebViewLoveActivity.class)
@l1I1iil1i1.lii1li1I1I1liil_2
public interface WebViewLoveActivityInjector {

    /**
     * Single entry point taking the WebViewLoveActivity instance as its only argument.
     */
    void injectWebViewLoveActivity(WebViewLoveActivity webLoveActivity);
}
