package com.elvivan.module.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ImageUtils;
import com.elvivan.module.measure.photo_area.AreaPhotoView;
import com.elvivan.module.measure.photo_area.activity.AreaPhotoActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.network.TouristSession;

/**
 * C4: a polygon drawn on the photo, one edge's length typed in; the calculation asks the server's
 * membership check, which sends an unpaid tourist to the VIP centre; behind it, the area is computed
 * from the polygon and the edge.
 */
@RunWith(RobolectricTestRunner.class)
public class AreaPhotoTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @ClassRule
    public static final TouristSession.Server server = new TouristSession.Server();

    @Test
    public void areaFollowsTheTappedPolygonAndTheTypedEdge() throws Exception {
        TouristSession.login("D4");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File photo = folder.newFile("photo.jpg");
        ImageUtils.save(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888), photo, Bitmap.CompressFormat.JPEG);
        // As the camera's area mode (AreaPhotoFragment) opens it with its shot.
        ARouter.getInstance().build("/measure/AreaPhotoActivity").withString("imagePath", photo.getPath()).navigation(app);
        AreaPhotoActivity activity = Robolectric.buildActivity(AreaPhotoActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        AreaPhotoView view = activity.getBinding().areaPhotoView;
        float x = view.offset.x, y = view.offset.y;

        // A 100 px square, closed by tapping its first corner again, then its top edge picked.
        float[][] taps = {{x + 20, y + 20}, {x + 120, y + 20}, {x + 120, y + 120}, {x + 20, y + 120}, {x + 20, y + 20}, {x + 70, y + 20}};
        for (float[] tap : taps) {
            long now = SystemClock.uptimeMillis();
            view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, tap[0], tap[1], 0));
        }
        assertTrue(view.isClosed());

        // The edge is 2 cm long (the dialog's unit starts at centimetres).
        EditText length = activity.getWindow().getDecorView().findViewById(R.id.edit);
        // A lone "." is no number: the dialog says so and stays, with no result.
        length.setText(".");
        activity.getWindow().getDecorView().findViewById(R.id.ok).performClick();
        assertFalse(view.hasResult());
        assertEquals("请输入0.1 ~ 999之内的数字", ShadowToast.getTextOfLatestToast());
        length.setText("2");
        activity.getWindow().getDecorView().findViewById(R.id.ok).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(view.hasResult());
        Intent gate = TouristSession.opened(activity);
        assertEquals("com.elvivan.implement_module_function.pack_mine.activity.VIPCenterActivity", gate.getComponent().getClassName());
        assertEquals("measure", gate.getStringExtra("orderFrom"));

        view.setCalculation(true);
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        assertEquals(4.0, view.getArea(), 0.001);
        assertEquals("cm", view.getUnit());
    }
}
