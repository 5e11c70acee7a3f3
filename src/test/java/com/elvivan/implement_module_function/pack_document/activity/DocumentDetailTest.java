package com.elvivan.implement_module_function.pack_document.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.implement_module_function.R;
import com.elvivan.implement_module_function.pack_mine.activity.VIPCenterActivity;
import com.elvivan.module.common.bean.RealmFileBean;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.start.ScannerShowApp;

import java.lang.reflect.Field;
import java.util.ArrayList;

import app.init.SdkInitializer;
import app.network.TouristSession;
import io.realm.Realm;
import stubserver.LocalApiServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * B11/B12 through the app: a document opened by its route as the Documents tab opens it shows its
 * pages from Realm; "to PDF" on it, and on one page opened as the detail opens it, reaches the VIP
 * centre for a user who has not paid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScannerShowApp.class)
public class DocumentDetailTest {
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TouristSession.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** ARouter inits once a process: the test's own Application is where its context-less routes start. */
    @Before
    public void routeFromThisApplication() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    private static void assertVipCentre(Intent started) {
        assertEquals(VIPCenterActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("order_from_docdetail", started.getStringExtra("orderFrom"));
        assertEquals("Topdf", started.getStringExtra("orderFromUM"));
    }

    @Test
    public void documentShowsItsPagesAndItsPdfIsBehindTheVipCentre() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkInitializer.initRealm(app); // as the splash does once the privacy policy is agreed
        Realm.getDefaultInstance().executeTransaction(realm -> {
            RealmFoldBean fold = realm.createObject(RealmFoldBean.class, "doc-1");
            fold.setTitle("合同");
            for (String id : new String[] {"p1", "p2"}) {
                RealmFileBean page = realm.createObject(RealmFileBean.class, id);
                page.setImage("/nowhere/" + id + ".jpg");
                fold.getImages().add(page);
            }
        });
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        ARouter.getInstance().build("/common/document/DocumentDetailActivity").withString("currentId", "doc-1").navigation(app);
        DocumentDetailActivity detail = Robolectric.buildActivity(DocumentDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView pagesList = detail.findViewById(R.id.rv_content);
        for (int i = 0; i < 300 && pagesList.getAdapter().getItemCount() == 0; i++) { // pages load off the main thread
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_content)).getAdapter().getItemCount());
        detail.findViewById(R.id.tv_pdf).performClick();
        assertVipCentre(shadowOf(detail).getNextStartedActivity());

        ArrayList<RealmFileBean> pages = new ArrayList<>(Realm.getDefaultInstance().copyFromRealm(
                Realm.getDefaultInstance().where(RealmFoldBean.class).equalTo("id", "doc-1").findFirst().getImages()));
        Intent onePage = new Intent(app, DocumentSingleDetailActivity.class).putExtra("data", pages)
                .putExtra("pos", 1).putExtra("currentId", "doc-1");
        DocumentSingleDetailActivity single = Robolectric.buildActivity(DocumentSingleDetailActivity.class, onePage).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        single.findViewById(R.id.tv_pdf).performClick();
        assertVipCentre(shadowOf(single).getNextStartedActivity());
    }
}
