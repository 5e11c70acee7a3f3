package com.elvivan.scan.entrance.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.elvivan.module.common.bean.CommonInfoBean;
import com.elvivan.scan.R;
import com.elvivan.scan.document.DocumentFragment;
import com.elvivan.scan.home.HomeFragment;
import com.elvivan.scan.mine.MineFragment;
import com.elvivan.scan.toolbox.ToolBoxFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import rxhttp.wrapper.param.RxHttpResponse;

import app.http.ApiClient;
import app.init.SdkInitializer;
import app.network.TouristSession;
import app.settings.AppSettings;
import model.HomeItem;

/**
 * A7, the main screen: a non-member's start offers membership in a popup; each tab shows its page
 * (Home, Documents, Tools, Mine); the scan button opens the scan camera.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    @ClassRule
    public static final TouristSession.Server server = new TouristSession.Server();

    @Test
    public void eachTabShowsItsPageAndScanOpensTheCamera() throws Exception {
        TouristSession.routeFromThisApp();
        TouristSession.login("TABS1");
        MainActivity main = signedInMain("main-tabs");
        // A non-member's start offers membership in a popup that shows the server's cold-start image.
        assertNotNull(TouristSession.await(() -> {
            ImageView offer = main.mainPopup.findViewById(R.id.iv_popup);
            return offer == null ? null : offer.getDrawable();
        }));
        int[] tabs = {R.id.tab_document, R.id.tab_tools, R.id.tab_mine, R.id.tab_home};
        int[] positions = {1, 3, 4, 0};
        Class<?>[] pages = {DocumentFragment.class, ToolBoxFragment.class, MineFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            ShadowLooper.idleMainLooper();
            Fragment page = main.getSupportFragmentManager().findFragmentByTag("f" + positions[i]);
            assertEquals(pages[i], page.getClass());
            assertTrue("the tab's page is shown", page.isResumed());
        }
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.tab_scan).performClick();
        assertEquals("com.elvivan.implement_module_camera.activity.CameraExActivity",
                TouristSession.opened(main).getComponent().getClassName());
    }

    @Test
    public void aCameraLinkWithoutTabIdOpensTheCameraWithItsModelList() throws Exception {
        TouristSession.routeFromThisApp();
        MainActivity main = signedInMain("main-link");
        main.findViewById(R.id.tab_home).performClick();
        ShadowLooper.idleMainLooper();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomeItem link = new HomeItem(); // a home item for the count camera's model list that names no tab
        link.setNeedJump(1);
        link.setUrl("https://app.example/?routePath=/camera/CameraExActivity&tabPosition=3&jumpModelList=1");
        ((HomeFragment) main.getSupportFragmentManager().findFragmentByTag("f0")).jumpToItem(link, false, false);
        Intent camera = TouristSession.opened(main);
        assertEquals("com.elvivan.implement_module_camera.activity.CameraExActivity", camera.getComponent().getClassName());
        assertTrue(camera.getBooleanExtra("needShowModelWindow", false));
    }

    /** Main as a signed-in tourist reaches it past the splash: consent given, SDKs and common info loaded. */
    private static MainActivity signedInMain(String code) throws Exception {
        AppSettings.setDarkModeEnabled(true); // the privacy consent the splash asks for, and the SDKs it starts
        SdkInitializer.initAll(RuntimeEnvironment.getApplication());
        TouristSession.keepSignedIn(TouristSession.login(code).toString());
        AppSettings.applyCommonInfo(RxHttpResponse.asResponse(ApiClient.get("/index/index/get_common_info"), CommonInfoBean.class).blockingFirst()); // as the splash does
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }
}
