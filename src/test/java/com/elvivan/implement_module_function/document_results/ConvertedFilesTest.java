package com.elvivan.implement_module_function.document_results;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elvivan.module.common.bean.RealmOutFileBean;

import java.util.ArrayList;
import java.util.List;

import app.db.realm.FileWriterHelper;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * B10: the converted-files list reads the records the conversions save: the app's own files only
 * (not those taken from WeChat), the one opened last first.
 */
@RunWith(RobolectricTestRunner.class)
public class ConvertedFilesTest {

    private static List<String> titles() {
        List<String> titles = new ArrayList<>();
        FileWriterHelper.queryLocalFiles(list -> {
            for (RealmOutFileBean bean : list) titles.add(bean.getTitle());
        }, null);
        return titles;
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void convertedFilesListTheAppsOwnFilesLastOpenedFirst() throws Exception {
        Realm.init(RuntimeEnvironment.getApplication());
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("files.realm").build());
        FileWriterHelper.saveFile("report.docx", "/docs/report.docx", "12KB", 1);
        FileWriterHelper.saveFile("scan.pdf", "/docs/scan.pdf", "40KB", 2);
        FileWriterHelper.saveWxFile("table.xlsx", "/wx/table.xlsx", "8KB", 3);
        settle();
        assertEquals(2, titles().size());

        String[] reportId = new String[1];
        FileWriterHelper.queryLocalFiles(list -> {
            for (RealmOutFileBean bean : list) if (bean.getTitle().equals("report.docx")) reportId[0] = bean.getId();
        }, null);
        Thread.sleep(5);
        FileWriterHelper.touchFile(reportId[0], () -> { });
        settle();
        assertEquals("report.docx", titles().get(0));
    }
}
