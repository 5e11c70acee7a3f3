package com.elvivan.fileoperation.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.elvivan.module.common.bean.RealmFileBean;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.module.common.bean.RealmWordBean;
import com.itextpdf.text.pdf.PdfReader;

import java.io.File;
import java.io.FileOutputStream;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import me.charity.core.app.BaseApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * B8: the "scanned documents to PDF" screen lists the scanned folders; exporting one writes a PDF
 * with one page per picture and records it as a PDF document.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OperationToPdfTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String picture(String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        File file = folder.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    @Test
    public void scannedFolderBecomesAPdfWithOnePagePerPicture() throws Exception {
        Realm.init(RuntimeEnvironment.getApplication());
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("topdf.realm").build());
        String first = picture("1.jpg");
        String second = picture("2.jpg");
        Realm.getDefaultInstance().executeTransaction(realm -> {
            RealmFoldBean fold = realm.createObject(RealmFoldBean.class, "fold-1");
            fold.setTitle("合同");
            fold.setFolderType(1);
            for (String path : new String[] {first, second}) {
                RealmFileBean page = realm.createObject(RealmFileBean.class, path);
                page.setImage(path);
                fold.getImages().add(page);
            }
        });

        OperationToPDFActivity screen = Robolectric.buildActivity(OperationToPDFActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, screen.adapter.getData().size());

        screen.exportPdf(screen.collectImagePaths(screen.foldList.get(0)), "合同");
        RealmWordBean pdf = null;
        for (int i = 0; i < 500 && pdf == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            pdf = Realm.getDefaultInstance().where(RealmWordBean.class).equalTo("fileType", 2).findFirst();
        }

        assertEquals("合同", pdf.getTitle());
        assertEquals(2, new PdfReader(pdf.getWordPath()).getNumberOfPages());
    }
}
