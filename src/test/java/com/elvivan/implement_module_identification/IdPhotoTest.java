package com.elvivan.implement_module_identification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.implement_module_identification.ui.detail.IdentDetailActivity;
import com.elvivan.implement_module_identification.ui.home.IdentHomeActivity;
import com.elvivan.implement_module_identification.ui.result.AlriVanActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import app.network.TouristSession;

/**
 * C7: the size catalogue shows the server's sizes (print and pixel size); a size's detail shows its
 * backgrounds and takes the photo from the camera to the maker, which uploads it and asks the server
 * for the person's outline (the stand-in has no body-outline service, so the maker shows the
 * server's error and closes).
 */
@RunWith(RobolectricTestRunner.class)
public class IdPhotoTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @ClassRule
    public static final TouristSession.Server server = new TouristSession.Server();

    @Test
    public void sizeFromTheCatalogueTakesThePhotoToTheMaker() throws Exception {
        TouristSession.login("D7");
        Application app = RuntimeEnvironment.getApplication();
        // As the tools list opens the ID-photo tool.
        ARouter.getInstance().build("/ident/IdentHomeActivity").navigation(app);
        IdentHomeActivity home = Robolectric.buildActivity(IdentHomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        TouristSession.await(() -> home.getHeadBinding().txtSizeBig.getText().toString().contains("mm") ? true : null);
        assertEquals("25x35mm | 295*413px", home.getHeadBinding().txtSizeBig.getText().toString());
        assertTrue("the catalogue list shows the size on the screen", home.getHeadBinding().txtSizeBig.getGlobalVisibleRect(new Rect()));
        home.getHeadBinding().layerBig.performClick();

        IdentDetailActivity detail = Robolectric.buildActivity(IdentDetailActivity.class, TouristSession.opened(home)).setup().get();
        assertEquals(2, detail.getAdapter().getData().size());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        detail.findViewById(R.id.btn_from_camera).performClick();
        Intent camera = shadowOf(detail).getNextStartedActivityForResult().intent;
        // The camera's answer (its own job, B2): the photo it took.
        File photo = folder.newFile("me.jpg");
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        ArrayList<String> shot = new ArrayList<>();
        shot.add(photo.getPath());
        shadowOf(detail).receiveResult(camera, Activity.RESULT_OK, new Intent().putStringArrayListExtra("data", shot));

        AlriVanActivity maker = Robolectric.buildActivity(AlriVanActivity.class, TouristSession.opened(detail)).setup().get();
        assertEquals(Boolean.TRUE, TouristSession.await(() -> maker.isFinishing() ? true : null));
        assertEquals("服务器处理请求出错", ShadowToast.getTextOfLatestToast());
    }
}
