/*
 * Seeds three file records, marks one as opened, then walks from Main's Documents tab to the
 * imported-files screen and reads its adapter. Saves, queries and screen loads report back through
 * the main looper, so settle() runs between each step. The expected list has the two records from
 * saveFile, with report.docx first.
 */
package com.elvivan.implement_module_function.document_results;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.elvivan.implement_module_function.R;
import com.elvivan.implement_module_function.document_results.adapter.DocumentOutFileAdapter;
import com.elvivan.module.common.bean.RealmOutFileBean;
import com.elvivan.scan.entrance.activity.MainActivity;
import com.elvivan.start.ScannerShowApp;

import app.db.realm.FileWriterHelper;
import app.init.SdkInitializer;
import app.settings.AppSettings;
import app.network.TouristSession;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * B10 through the app: the imported files screen, opened from Main's Documents tab, lists the
 * records the conversions save: the app's own files only (not those taken from WeChat), the one
 * opened last first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScannerShowApp.class)
public class ConvertedFilesTest {
    @ClassRule
    public static final TouristSession.Server server = new TouristSession.Server();

    /**
     * A fixed twenty rounds of a 10 ms sleep and a looper drain, about 200 ms; it waits on no
     * condition, so work that takes longer than that is not awaited.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void convertedFilesListTheAppsOwnFilesLastOpenedFirst() throws Exception {
        TouristSession.routeFromThisApp();
        AppSettings.setDarkModeEnabled(true); // the privacy consent the splash asks for, and the SDKs it starts
        SdkInitializer.initAll(RuntimeEnvironment.getApplication());
        FileWriterHelper.saveFile("report.docx", "/docs/report.docx", "12KB", 1);
        FileWriterHelper.saveFile("scan.pdf", "/docs/scan.pdf", "40KB", 2);
        FileWriterHelper.saveWxFile("table.xlsx", "/wx/table.xlsx", "8KB", 3);
        settle();
        // A one-slot array lets the lambda write a result, since Java lambdas capture only
        // effectively final locals.
        String[] reportId = new String[1];
        FileWriterHelper.queryLocalFiles(list -> {
            for (RealmOutFileBean bean : list) if (bean.getTitle().equals("report.docx")) reportId[0] = bean.getId();
        }, null);
        // report.docx was saved before scan.pdf; the few milliseconds put this touch at a later
        // clock reading than both saves. The test expects report.docx first only because of this
        // touch.
        Thread.sleep(5);
        FileWriterHelper.touchFile(reportId[0], () -> { });
        settle();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(com.elvivan.scan.R.id.tab_document).performClick();
        settle();
        main.findViewById(com.elvivan.scan.R.id.layer_outFile).performClick();
        // The imported-files screen is built from the very intent Main started on the click above.
        DocumentOutFileActivity screen = Robolectric.buildActivity(DocumentOutFileActivity.class, TouristSession.opened(main)).setup().get();
        settle();

        DocumentOutFileAdapter list = (DocumentOutFileAdapter) ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter();
        // The two records are report.docx and scan.pdf; the record from saveWxFile must be left
        // out.
        assertEquals(2, list.getData().size());
        assertEquals("report.docx", list.getData().get(0).getTitle());
    }
}
