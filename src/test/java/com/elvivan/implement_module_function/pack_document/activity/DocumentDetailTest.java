package com.elvivan.implement_module_function.pack_document.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.elvivan.implement_module_function.R;
import com.elvivan.implement_module_function.pack_mine.activity.VIPCenterActivity;
import com.elvivan.module.common.bean.RealmFileBean;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.scan.entrance.activity.MainActivity;
import com.elvivan.start.ScannerShowApp;

import java.lang.reflect.Field;

import app.init.SdkInitializer;
import app.settings.AppSettings;
import app.network.TouristSession;
import io.realm.Realm;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * B11/B12 through the app: a document opened from Main's Documents tab shows its
 * pages from Realm; "to PDF" on it, and on the page it opens when a page is clicked, reaches the VIP
 * centre for a user who has not paid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScannerShowApp.class)
public class DocumentDetailTest {
    @ClassRule
    public static final TouristSession.Server server = new TouristSession.Server();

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
        AppSettings.setDarkModeEnabled(true); // the privacy consent the splash asks for, and the SDKs it starts
        SdkInitializer.initAll(app);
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
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(com.elvivan.scan.R.id.tab_document).performClick();
        RecyclerView documents = main.findViewById(com.elvivan.scan.R.id.rv_file);
        TouristSession.await(() -> documents.getAdapter().getItemCount() > 0 ? true : null);
        documents.measure(0, 0);
        documents.layout(0, 0, 1080, 1920);
        documents.findViewHolderForAdapterPosition(0).itemView.findViewById(com.elvivan.module.common.R.id.container).performClick();
        DocumentDetailActivity detail = Robolectric.buildActivity(DocumentDetailActivity.class, TouristSession.opened(main)).setup().get();
        RecyclerView pagesList = detail.findViewById(R.id.rv_content);
        for (int i = 0; i < 300 && pagesList.getAdapter().getItemCount() == 0; i++) { // pages load off the main thread
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_content)).getAdapter().getItemCount());
        assertTrue("the to-Word button lies on the screen", detail.findViewById(R.id.tv_word).getGlobalVisibleRect(new Rect()));
        detail.findViewById(R.id.tv_pdf).performClick();
        assertVipCentre(shadowOf(detail).getNextStartedActivity());

        pagesList.measure(0, 0);
        pagesList.layout(0, 0, 1080, 1920);
        pagesList.findViewHolderForAdapterPosition(1).itemView.findViewById(com.elvivan.module.common.R.id.container).performClick(); // the second page
        DocumentSingleDetailActivity single = Robolectric.buildActivity(DocumentSingleDetailActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        single.findViewById(R.id.tv_pdf).performClick();
        assertVipCentre(shadowOf(single).getNextStartedActivity());
    }
}
