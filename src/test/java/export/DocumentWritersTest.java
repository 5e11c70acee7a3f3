/*
 * Runs the export tasks end to end under Robolectric, each one reporting to a Result whose await
 * pumps the main looper until a callback arrives. Pictures become a PDF with one page per image,
 * and two pictures are stitched into one image of fixed width. Lines of text become a PDF, which
 * is then merged with itself. The tests check the written file's path, page count or pixel size.
 */
package export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import doc.convert.ExportCallbacks;
import doc.convert.PdfMergeTask;
import doc.convert.TextToPdfTask;
import taskhost.ExportCallback;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/** B15: the writers the document screens hand their pages and text to. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentWritersTest {
    /**
     * Each test writes its input pictures and the task outputs under this folder, which JUnit
     * creates fresh for every test and deletes afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Robolectric's application, passed to the tasks that take a Context.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Outcome of one task: success and the written path, filled on the main thread. */
    private static final class Result implements ExportCallback, ExportCallbacks.ConvertCallback,
            ExportCallbacks.PdfListener, ExportCallbacks.MergeListener {
        /**
         * Boxed so that null can mean no callback yet, which is the condition await polls on.
         */
        Boolean success;
        String path;

        @Override
        public void onStart() {
        }

        @Override
        public void onFinished(boolean success, String path) {
            this.success = success;
            this.path = path;
        }

        /**
         * Routed through onFinished so that every listener type this class implements fills the
         * same two fields.
         */
        @Override
        public void onComplete(boolean success, String path) {
            onFinished(success, path);
        }

        Result await() throws InterruptedException {
            // At most 500 rounds of 10 ms, about five seconds. Each round idles the main looper so
            // that callbacks the task posted there run on the test thread.
            for (int i = 0; i < 500 && success == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Fails both on a timeout, when success is still null, and on a task that reported
            // failure.
            assertTrue("task finished", success != null && success);
            return this;
        }
    }

    /**
     * Writes a solid blue JPEG of the given width and height into the temporary folder and returns
     * its path as task input.
     */
    private String picture(String name, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = folder.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    /**
     * Ends with the separator because the expected output paths are built by plain concatenation,
     * as in dir() + "scan.pdf".
     */
    private String dir() {
        return folder.getRoot().getPath() + File.separator;
    }

    @Test
    public void picturesBecomeOnePdfPageEach() throws Exception {
        ArrayList<String> pictures = new ArrayList<>(Arrays.asList(picture("a.jpg", 300, 400), picture("b.jpg", 400, 300)));
        Result result = new Result();
        // The pictures differ in orientation, 300x400 and 400x300, and one page is expected for
        // each.
        new PdfExportTask(app, pictures, dir(), "scan", result).execute();
        result.await();

        assertEquals(dir() + "scan.pdf", result.path);
        assertEquals(2, new PdfReader(result.path).getNumberOfPages());
    }

    @Test
    public void longImageStacksPicturesAtOneWidth() throws Exception {
        Result result = new Result();
        // Target width 200: the 100x50 picture scales to 200x100 and the 100x100 one to 200x200.
        // Stacked, they make the 200x300 image the asserts below expect.
        new StitchImagesTask(app, "long", dir(), 200, result)
                .execute(picture("a.jpg", 100, 50), picture("b.jpg", 100, 100));
        result.await();

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the image's dimensions into options, without decoding its pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(result.path, options);
        assertEquals(200, options.outWidth);
        assertEquals(300, options.outHeight);
    }

    @Test
    public void textPdfsMergeIntoOne() throws Exception {
        Result first = new Result();
        // A line of Chinese text and a line of Latin text; only the Latin line is looked for in
        // the extracted page text.
        new TextToPdfTask(new ArrayList<>(Arrays.asList("第一行", "second line")), dir(), "text", first).execute();
        first.await();
        assertTrue(PdfTextExtractor.getTextFromPage(new PdfReader(first.path), 1).contains("second line"));

        Result merged = new Result();
        // The same one-page file is given twice, so the merged PDF must have two pages.
        new PdfMergeTask("merged", dir(), false, null, merged, null).execute(first.path, first.path);
        merged.await();
        assertEquals(2, new PdfReader(merged.path).getNumberOfPages());
    }
}
