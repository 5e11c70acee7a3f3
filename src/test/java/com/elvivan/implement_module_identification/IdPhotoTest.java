package com.elvivan.implement_module_identification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ViewGroup;
import android.graphics.Rect;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.implement_module_identification.ui.detail.IdentDetailActivity;
import com.elvivan.implement_module_identification.ui.home.IdentHomeActivity;
import com.elvivan.implement_module_identification.bean.ClothesCategoryBean;
import com.elvivan.implement_module_identification.ui.result.AlriVanActivity;
import com.elvivan.implement_module_identification.ui.result.pop.ClothesXpop;
import com.elvivan.implement_module_identification.ui.result.pop.ColorXpop;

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

import app.http.ApiClient;
import app.index.IndexPresenter2;
import app.network.TouristSession;

/**
 * C7: the size catalogue shows the server's sizes (print and pixel size); a size's detail shows its
 * backgrounds and takes the photo from the camera to the maker, which uploads it and asks the server
 * for the person's outline (the stand-in has no body-outline service, so the maker shows the
 * server's error and closes). Behind that service, cancelling the clothes popup keeps the maker's picture.
 */
@RunWith(RobolectricTestRunner.class)
public class IdPhotoTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @ClassRule
    public static final TouristSession.Server server = new TouristSession.Server();

    /** The catalogue's first size, its detail and the camera's photo: the intent that opens the maker. */
    private Intent makerFromTheCatalogue() throws Exception {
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
        return TouristSession.opened(detail);
    }

    @Test
    public void sizeFromTheCatalogueTakesThePhotoToTheMaker() throws Exception {
        AlriVanActivity maker = Robolectric.buildActivity(AlriVanActivity.class, makerFromTheCatalogue()).setup().get();
        assertEquals(Boolean.TRUE, TouristSession.await(() -> maker.isFinishing() ? true : null));
        assertEquals("服务器处理请求出错", ShadowToast.getTextOfLatestToast());
    }

    private static <T> T popup(Activity screen, Class<T> type) {
        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            if (type.isInstance(decor.getChildAt(i))) return type.cast(decor.getChildAt(i));
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void cancellingTheClothesPopupLeavesTheMakerDrawing() throws Throwable {
        IndexPresenter2.onClothingCategoryLoaded(ApiClient.post("/index/Synthesis/clothing_category_list")
                .asResponseList(ClothesCategoryBean.class).blockingFirst()); // the clothes Main keeps
        AlriVanActivity maker = Robolectric.buildActivity(AlriVanActivity.class, makerFromTheCatalogue()).create().get();
        // The body-outline service stands before the maker's picture (the stand-in has none: the maker shows its
        // error, as above). The test begins behind it, before that answer is handled: the picture the presenter
        // draws becomes the preview and the maker shows it, with its colour popup.
        Bitmap picture = Bitmap.createBitmap(295, 413, Bitmap.Config.ARGB_8888);
        maker.getPresenter().setPreviewBitmap(picture);
        maker.showImage(picture);
        popup(maker, ColorXpop.class).findViewById(R.id.btn_clothes).performClick();
        popup(maker, ClothesXpop.class).findViewById(R.id.img_back).performClick(); // cancel, no clothes chosen

        assertFalse(picture.isRecycled());
        maker.findViewById(R.id.img).draw(new Canvas(Bitmap.createBitmap(295, 413, Bitmap.Config.ARGB_8888)));
    }
}
