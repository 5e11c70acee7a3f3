/*
 * Stores two gray JPEGs as the pages of one Realm folder, then drives the to-PDF flow on that
 * data. The title bar opens the folder search, and typing the folder's title must leave exactly
 * one row. Clicking the first folder in the main list and confirming a name in the popup must
 * produce a Realm word record with fileType 2, whose file iText reads back as two pages. Main's
 * document tab must then lead to the results screen with that record first. The Realm default
 * instance and the class-wide TouristSession server are shared by every step, so routing and SDK
 * setup have to come before any activity is built.
 */
package com.elvivan.fileoperation.activity;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elvivan.fileoperation.R;
import com.elvivan.implement_module_function.document_results.DocumentResultsActivity;
import com.elvivan.module.common.bean.RealmFileBean;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.module.common.bean.RealmWordBean;
import com.elvivan.scan.entrance.activity.MainActivity;
import com.itextpdf.text.pdf.PdfReader;

import java.io.File;
import java.io.FileOutputStream;

import app.init.SdkInitializer;
import app.network.TouristSession;
import app.settings.AppSettings;
import io.realm.Realm;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * B8/B10: the "scanned documents to PDF" screen (nothing in the app opens it: opened by hand) lists
 * the scanned folders, and its search finds them by title; one clicked and named becomes a PDF with one page per picture, which Main's
 * Documents tab lists among the conversion results.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OperationToPdfTest {
    @ClassRule
    public static final TouristSession.Server server = new TouristSession.Server();

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Draws a 300 x 400 gray bitmap, writes it as a quality-90 JPEG into a new file in the
     * temporary folder and returns its path. TemporaryFolder.newFile throws if the name already
     * exists, so each call needs its own name.
     */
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
    public void scannedFolderBecomesAPdfWithOnePagePerPictureListedAmongTheConversions() throws Exception {
        TouristSession.routeFromThisApp();
        AppSettings.setDarkModeEnabled(true); // the privacy consent the splash asks for, and the SDKs it starts
        SdkInitializer.initAll(RuntimeEnvironment.getApplication());
        String first = picture("1.jpg");
        String second = picture("2.jpg");
        // Each page's primary key is its picture path, so passing the same path twice would make
        // createObject fail on a duplicate key. Pages are added in loop order, first then second,
        // and that pair is the reason the PDF is expected to have two pages.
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
        ((ViewGroup) screen.findViewById(R.id.title_bar)).getChildAt(2).performClick(); // the title bar's right view: search
        Intent searchPage = TouristSession.opened(screen);
        assertEquals(OperationToPDFSearchActivity.class.getName(), searchPage.getComponent().getClassName());
        OperationToPDFSearchActivity search = Robolectric.buildActivity(OperationToPDFSearchActivity.class, searchPage).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("合同");
        assertEquals(1, search.adapter.getItemCount());
        RecyclerView folds = screen.findViewById(R.id.rv_content);
        // The lambda yields null while the adapter is empty and true once it has a row, so await
        // keeps polling until the folders have loaded.
        TouristSession.await(() -> folds.getAdapter().getItemCount() > 0 ? true : null);
        // RecyclerView creates no view holders until it is measured and laid out, and without this
        // findViewHolderForAdapterPosition(0) would return null.
        folds.measure(0, 0);
        folds.layout(0, 0, 1080, 1920);
        folds.findViewHolderForAdapterPosition(0).itemView.performClick();
        screen.namePopup.binding.editText.setText("合同PDF");
        screen.namePopup.binding.tvOk.performClick();
        // Waits until the conversion has written a word record with fileType 2 and returns the
        // first one found.
        RealmWordBean pdf = TouristSession.await(() -> Realm.getDefaultInstance().where(RealmWordBean.class).equalTo("fileType", 2).findFirst());

        assertEquals("合同PDF", pdf.getTitle());
        assertEquals(2, new PdfReader(pdf.getWordPath()).getNumberOfPages());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(com.elvivan.scan.R.id.tab_document).performClick();
        // Runs the work the document tab posted on the main looper, so the conversion entry exists
        // and responds before it is clicked.
        ShadowLooper.idleMainLooper();
        main.findViewById(com.elvivan.scan.R.id.cons_change).performClick();
        Intent conversions = TouristSession.opened(main);
        assertEquals(DocumentResultsActivity.class.getName(), conversions.getComponent().getClassName());
        DocumentResultsActivity results = Robolectric.buildActivity(DocumentResultsActivity.class, conversions).setup().get();
        assertEquals("合同PDF", results.adapter.getData().get(0).getTitle());
    }
}
