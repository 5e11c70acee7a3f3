/*
 * Writes a two-page PDF with iText and exposes its path through a content provider registered
 * under the authority "media". It also shadows PdfRenderer and its pages so that page counts and
 * sizes come from iText and no pixels are drawn. The test then drives the phone-import screen: the
 * WeChat entry must open the guide, and the title must open a search that finds the file by name.
 * Choosing the first PDF, importing it and naming it must open Main and leave a Realm folder with
 * that title and one image per PDF page.
 */
package com.elvivan.fileoperation.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elvivan.fileoperation.R;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import app.init.SdkInitializer;
import app.network.TouristSession;
import io.realm.Realm;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

/**
 * B8, importing the device's PDFs (the Tools tab opens the "to PDF" screen, ToolBoxTest; here it
 * starts directly): the phone-files entry lists the PDFs the media store knows, and one chosen and
 * named becomes a document with one page per PDF page; the title opens the PDF search, and the
 * WeChat/QQ entries the import guide.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PdfImportTest.ShadowPdfRenderer.class, PdfImportTest.ShadowPage.class})
public class PdfImportTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The device's media store: the PDF files on the device. */
    public static final class MediaStoreFiles extends ContentProvider {
        /**
         * Read each time query runs, so the test must set it before the provider is asked for
         * files.
         */
        public static String pdf;

        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the URI, selection and order and always returns one row of path and file name.
         * The caller's projection becomes the column names, and MatrixCursor.addRow throws when
         * the value count differs from the column count, so the caller must ask for exactly two
         * columns in that order.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor files = new MatrixCursor(projection);
            files.addRow(new Object[] {pdf, new File(pdf).getName()});
            return files;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** The device's PDF renderer (a native engine): page count and sizes read by iText; it draws nothing. */
    @Implements(PdfRenderer.class)
    public static class ShadowPdfRenderer {
        /**
         * The renderer this shadow backs, which openPage passes into each page it builds.
         */
        @RealObject PdfRenderer real;
        PdfReader reader;

        @Implementation
        protected void __constructor__(ParcelFileDescriptor input) throws java.io.IOException {
            reader = new PdfReader(new FileInputStream(input.getFileDescriptor()));
        }

        @Implementation protected int getPageCount() { return reader.getNumberOfPages(); }
        /**
         * Does nothing, so the iText reader opened in the constructor is left open.
         */
        @Implementation protected void close() { }

        @Implementation
        protected PdfRenderer.Page openPage(int index) {
            PdfRenderer.Page page = Shadow.newInstance(PdfRenderer.Page.class, new Class<?>[] {PdfRenderer.class, int.class}, new Object[] {real, index});
            ((ShadowPage) Shadow.extract(page)).size = reader.getPageSize(index + 1);
            return page;
        }
    }

    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        /**
         * Null until openPage sets it, so calling getWidth or getHeight on a page not made by
         * openPage throws a NullPointerException.
         */
        com.itextpdf.text.Rectangle size;

        @Implementation protected void __constructor__(PdfRenderer renderer, int index) { }
        /**
         * Truncates iText's float points to int; a default iText Document page is A4, so this
         * gives 595 wide and 842 high.
         */
        @Implementation protected int getWidth() { return (int) size.getWidth(); }
        @Implementation protected int getHeight() { return (int) size.getHeight(); }
        /**
         * Leaves the bitmap exactly as the caller passed it in.
         */
        @Implementation protected void render(Bitmap bitmap, Rect clip, Matrix transform, int mode) { }
        @Implementation protected void close() { }
    }

    // Checks the intent's target class before building, so navigating to the wrong screen fails on
    // the class names rather than on a later cast or lookup.
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void aPhonePdfBecomesADocumentWithOnePagePerPdfPage() throws Exception {
        File pdf = folder.newFile("contract.pdf");
        Document document = new Document();
        PdfWriter.getInstance(document, new FileOutputStream(pdf));
        document.open();
        document.add(new Paragraph("page one"));
        // Starting a new page after the first paragraph is what gives the file two pages, the
        // count asserted at the end.
        document.newPage();
        document.add(new Paragraph("page two"));
        document.close();
        MediaStoreFiles.pdf = pdf.getPath();
        // Creates the provider and registers it under "media", so lookups of the media store's
        // files reach MediaStoreFiles.
        Robolectric.setupContentProvider(MediaStoreFiles.class, "media");
        TouristSession.routeFromThisApp();
        SdkInitializer.initRealm(RuntimeEnvironment.getApplication()); // as the splash does after consent
        OperationToPDFActivity toPdf = Robolectric.buildActivity(OperationToPDFActivity.class).setup().get();

        toPdf.findViewById(R.id.cons_phone).performClick();
        OperationFromSystemPdfActivity phone = open(OperationFromSystemPdfActivity.class, TouristSession.opened(toPdf));
        phone.findViewById(R.id.iv_wx).performClick();
        open(OperationGuideActivity.class, TouristSession.opened(phone));
        ((android.view.ViewGroup) phone.findViewById(R.id.title_bar)).getChildAt(1).performClick(); // the title
        OperationSearchPdfActivity search = open(OperationSearchPdfActivity.class, TouristSession.opened(phone));
        ((EditText) search.findViewById(R.id.et_search)).setText("contract");
        assertEquals(1, search.adapter.getItemCount());

        RecyclerView pdfs = phone.findViewById(R.id.rv_content);
        // Measuring and laying out creates the row view holders; without it the lookup at position
        // 0 returns null.
        pdfs.measure(0, 0);
        pdfs.layout(0, 0, 1080, 1920);
        pdfs.findViewHolderForAdapterPosition(0).itemView.performClick();
        phone.findViewById(R.id.tv_import).performClick();
        // The name popup's binding is null until the popup has been built after the import click,
        // so await polls until it is non-null.
        TouristSession.await(() -> phone.createPdfNamePopup.binding);
        phone.createPdfNamePopup.binding.editText.setText("合同");
        phone.createPdfNamePopup.binding.tvOk.performClick();

        assertEquals("com.elvivan.scan.entrance.activity.MainActivity", TouristSession.opened(phone).getComponent().getClassName());
        RealmFoldBean imported = Realm.getDefaultInstance().where(RealmFoldBean.class).equalTo("title", "合同").findFirst();
        // Two images because the PDF written above has two pages and the shadowed renderer reports
        // both.
        assertEquals(2, imported.getImages().size());
    }
}
