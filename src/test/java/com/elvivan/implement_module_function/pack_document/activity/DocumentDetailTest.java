package com.elvivan.implement_module_function.pack_document.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvivan.fileoperation.activity.OperationToExcelResultActivity;
import com.elvivan.implement_module_function.R;
import com.elvivan.implement_module_function.pack_mine.activity.VIPCenterActivity;
import com.elvivan.module.common.bean.RealmFileBean;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.scan.entrance.activity.MainActivity;
import com.elvivan.start.ScannerShowApp;

import java.lang.reflect.Field;

import app.helper.AppConfig;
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
 * centre for a user who has not paid; a member's convert button on a document made for Excel opens the
 * Excel result.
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

    /** Opens the document from Main's Documents tab, as the user does: its screen, with its two pages loaded. */
    private static DocumentDetailActivity openFromDocumentsTab(String id, int folderType) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.setDarkModeEnabled(true); // the privacy consent the splash asks for, and the SDKs it starts
        SdkInitializer.initAll(app);
        Realm.getDefaultInstance().executeTransaction(realm -> {
            RealmFoldBean fold = realm.createObject(RealmFoldBean.class, id); // the newest, first in the tab
            fold.setTitle("合同");
            fold.setFolderType(folderType);
            for (String page : new String[] {id + "p1", id + "p2"}) {
                RealmFileBean file = realm.createObject(RealmFileBean.class, page);
                file.setImage("/nowhere/" + page + ".jpg");
                fold.getImages().add(file);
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
        return detail;
    }

    @Test
    public void documentShowsItsPagesAndItsPdfIsBehindTheVipCentre() throws Exception {
        DocumentDetailActivity detail = openFromDocumentsTab("doc-1", 1);
        RecyclerView pagesList = detail.findViewById(R.id.rv_content);
        assertEquals(2, pagesList.getAdapter().getItemCount());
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

    @Test
    public void excelDocumentsConvertButtonOpensTheExcelResult() throws Exception {
        TouristSession.keepSignedIn("{\"id\":12,\"token\":\"t12\",\"isMember\":1}"); // a member: the test's own call, as no payment completes here
        try {
            DocumentDetailActivity detail = openFromDocumentsTab("doc-xls", 7); // a document made for Excel
            TextView convert = detail.findViewById(R.id.tv_word);
            assertEquals("图片转excel", convert.getText().toString());
            convert.performClick();
            Intent excel = TouristSession.opened(detail);
            assertEquals(OperationToExcelResultActivity.class.getName(), excel.getComponent().getClassName());
            assertEquals("doc-xls", excel.getStringExtra("currentId"));
        } finally {
            AppConfig.setVip(false);
        }
    }
}
