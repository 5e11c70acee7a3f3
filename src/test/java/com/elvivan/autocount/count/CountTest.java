package com.elvivan.autocount.count;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.autocount.R;
import com.elvivan.module.common.bean.CountNumItemBean;
import com.elvivan.module.common.bean.CountNumSampleBean;
import com.elvivan.module.common.bean.CountOperationBean;
import com.elvivan.module.common.widget.dialog.FunctionGuideXPopup;
import com.elvivan.scan.toolbox.activity.CountDemoImageActivity;
import com.elvivan.start.ScannerShowApp;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import app.helper.AppConfig;
import app.http.ApiClient;
import app.init.SdkInitializer;
import app.network.TouristSession;
import rxhttp.wrapper.param.RxHttpResponse;

/**
 * C2: the count camera's shot goes through the crop screen (which turns the page shown) to the result screen, which uploads it
 * and shows the count model 1 computed on the server; behind the membership, a tap on the photo in
 * the manual edit adds one object, and the result counts it. The model catalogue's model opens the
 * count camera; a sample of the model's samples screen opens in the older count screen with the
 * boxes the server marked on it, and its guide, once told not to show again, stays away.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScannerShowApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CountTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @ClassRule
    public static final TouristSession.Server server = new TouristSession.Server();

    @Test
    public void serverCountsTheCroppedShotAndManualEditAddsOne() throws Exception {
        TouristSession.login("D2");

        // Three black discs on white (written by the JVM, as a camera would write the file).
        BufferedImage photo = new BufferedImage(300, 100, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = photo.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 300, 100);
        g.setColor(java.awt.Color.BLACK);
        for (int i = 0; i < 3; i++) g.fillOval(20 + 100 * i, 20, 60, 60);
        File file = folder.newFile("pipes.png");
        ImageIO.write(photo, "png", file);

        ArrayList<String> shots = new ArrayList<>();
        shots.add(file.getPath());
        PicEditCountActivity crop = cropScreenFor(shots);
        TouristSession.await(() -> crop.adapter.getViewByPosition(0, R.id.cropimage));
        crop.findViewById(R.id.next_step).performClick();

        CountResultActivity result = Robolectric.buildActivity(CountResultActivity.class, TouristSession.opened(crop)).setup().get();
        assertEquals("Count: 3", TouristSession.await(() -> {
            String shown = result.getBinding().tvNum.getText().toString();
            return shown.endsWith("3") ? shown : null;
        }));

        // A tourist's result offers only the temporary save; the manual edit is a member's (behind that gate):
        // a tap below the middle disc adds an object there.
        assertEquals(View.GONE, result.getBinding().tvManualChange.getVisibility());
        assertEquals(View.VISIBLE, result.getBinding().tvSaveTemp.getVisibility());
        result.getBinding().tvManualChange.performClick();
        Intent editIntent = shadowOf(result).getNextStartedActivityForResult().intent;
        CountEditActivity edit = Robolectric.buildActivity(CountEditActivity.class, editIntent).setup().get();
        RectF shown = edit.getBinding().cropImage.getDisplayRect();
        float x = shown.left + shown.width() * 0.5f, y = shown.top + shown.height() * 0.95f;
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            long now = SystemClock.uptimeMillis();
            edit.getBinding().cropImage.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        }
        ShadowLooper.idleMainLooper(ViewConfiguration.getDoubleTapTimeout() + 10, java.util.concurrent.TimeUnit.MILLISECONDS);
        edit.findViewById(R.id.complite).performClick();
        shadowOf(result).receiveResult(editIntent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        assertEquals("Count: 4", result.getBinding().tvNum.getText().toString());

        // Marks over two uneven rows are numbered row by row, each row left to right.
        edit.dotPoints.clear();
        for (float[] at : new float[][] {{200, 100}, {0, 104}, {250, 300}, {50, 302}}) {
            CountOperationBean mark = new CountOperationBean();
            mark.setRectF(new RectF(at[0], at[1], at[0] + 40, at[1] + 40));
            edit.dotPoints.add(mark);
        }
        edit.redrawImage();
        List<Float> lefts = new ArrayList<>();
        for (CountOperationBean mark : edit.dotPoints) lefts.add(mark.getRectF().left);
        assertEquals(List.of(0f, 200f, 50f, 250f), lefts);
    }

    @Test
    public void cropTurnsThePageShown() throws Exception {
        TouristSession.login("D7");
        ArrayList<String> shots = new ArrayList<>();
        for (String name : new String[] {"first.png", "second.png"}) {
            File file = folder.newFile(name);
            ImageIO.write(new BufferedImage(300, 100, BufferedImage.TYPE_INT_RGB), "png", file);
            shots.add(file.getPath());
        }
        PicEditCountActivity crop = cropScreenFor(shots);
        TouristSession.await(() -> crop.adapter.getViewByPosition(0, R.id.cropimage));

        // The second shot swiped in and turned right: that page, not the first, is turned.
        crop.getBinding().viewPager.setCurrentItem(1, false);
        TouristSession.await(() -> crop.adapter.getViewByPosition(1, R.id.cropimage));
        crop.findViewById(R.id.turn_right).performClick();
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(java.util.Map.of(1, 90), crop.degreeMap);
    }

    /** As the count camera (CountCameraMode.showPhotoPaths) opens the crop screen: the shots and model 1. */
    private static PicEditCountActivity cropScreenFor(ArrayList<String> shots) {
        CountNumItemBean model = new CountNumItemBean();
        model.id = 1;
        model.title = "钢管";
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/autocount/PicEditCountActivity")
                .withSerializable("imagePaths", shots).withSerializable("countNumBean", model).navigation(app);
        return Robolectric.buildActivity(PicEditCountActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void sampleOpensInTheOlderCountScreenWithItsBoxes() throws Exception {
        TouristSession.login("D6");
        SdkInitializer.initRealm(RuntimeEnvironment.getApplication()); // as the splash does after consent
        Application app = RuntimeEnvironment.getApplication();
        // The tools list's count item opens the model catalogue; its first model opens the count camera with it.
        ARouter.getInstance().build("/autocount/CountModelListActivity").navigation(app);
        CountModelListActivity catalogue = Robolectric.buildActivity(CountModelListActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView models = TouristSession.await(() -> {
            Fragment page = catalogue.getSupportFragmentManager().findFragmentByTag("f0");
            return page == null || page.getView() == null ? null : page.getView().<RecyclerView>findViewById(com.elvivan.scan.R.id.recyclerView);
        });
        models.measure(0, 0);
        models.layout(0, 0, 1080, 1920);
        models.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent camera = TouristSession.opened(catalogue);
        assertEquals("com.elvivan.implement_module_camera.activity.CameraExActivity", camera.getComponent().getClassName());
        CountNumItemBean model = (CountNumItemBean) camera.getSerializableExtra("model");
        assertEquals("钢管", model.title);

        // As the count camera opens the samples it asked the server for (CameraFragment.showTemplateSamples).
        List<CountNumSampleBean> samples = RxHttpResponse.asResponseList(ApiClient.post("/index/Statisticalquantity/templateList")
                .add("cid", model.id), CountNumSampleBean.class).blockingFirst();
        ARouter.getInstance().build("/scan/CountDemoImageActivity")
                .withSerializable("data", new ArrayList<>(samples)).withSerializable("countNumBean", model).navigation(app);
        CountDemoImageActivity demo = Robolectric.buildActivity(CountDemoImageActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        demo.getBinding().tvComplete.performClick();

        AutoCountActivity screen = Robolectric.buildActivity(AutoCountActivity.class, TouristSession.opened(demo)).setup().get();
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS); // its countdown before counting
        assertEquals("Total:12", TouristSession.await(() -> {
            String shown = screen.getBinding().countResultTextView.getText().toString();
            return shown.endsWith("12") ? shown : null;
        }));

        // Its count guide, ticked "don't show again", stays away when the screen opens again.
        FunctionGuideXPopup guide = TouristSession.await(() -> guideOn(screen));
        guide.binding.checkbox.setChecked(true);
        guide.binding.tvOk.performClick();
        AutoCountActivity again = Robolectric.buildActivity(AutoCountActivity.class, screen.getIntent()).setup().get();
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        TouristSession.await(() -> again.getBinding().countResultTextView.getText().toString().endsWith("12") ? true : null);
        assertNull(guideOn(again));
        AppConfig.setCountResultGuideEnabled(true);
    }

    private static FunctionGuideXPopup guideOn(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof FunctionGuideXPopup) return (FunctionGuideXPopup) decor.getChildAt(i);
        }
        return null;
    }
}
