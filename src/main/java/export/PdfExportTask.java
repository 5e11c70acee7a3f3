/*
 * An AsyncTask that runs the export in three steps. onPreExecute resets success and calls onStart
 * on the main thread, doInBackground builds the PDF off it, and onPostExecute passes success and
 * the path to onFinished. The paths list is copied in the constructor, so later changes to the
 * caller's list do not reach the export. doInBackground turns outputDir into the full file path,
 * and that path is what the callback receives.
 */
package export;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import app.settings.BitmapLoader;
import taskhost.ExportCallback;

import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes the pictures into one PDF, one A4 page per picture, the picture scaled to fit the page
 * and centred. The file is outputDir + fileName + ".pdf"; pictures that cannot be read are
 * skipped, and no readable picture at all fails the export.
 */
public class PdfExportTask extends AsyncTask<String, Void, Void> {
    /**
     * This is the margin in PDF points on every side, and each picture is fitted inside the page
     * less twice this value.
     */
    private static final float MARGIN = 20f;

    public final Context context;
    public final List<String> paths;
    public String outputDir;
    public String fileName;
    public final ExportCallback callback;

    /**
     * It is set to false in onPreExecute before doInBackground runs, so onPostExecute never passes
     * a null to the callback.
     */
    public Boolean success;

    public PdfExportTask(Context context, ArrayList<String> paths, String outputDir, String fileName, ExportCallback callback) {
        this.context = context;
        this.paths = new ArrayList<>(paths);
        this.outputDir = outputDir;
        this.fileName = fileName;
        this.callback = callback;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        success = false;
        callback.onStart();
    }

    @Override
    public Void doInBackground(String... strings) {
        // The strings are joined as they stand, so outputDir must end in a separator: "docs/" and
        // "scan" give "docs/scan.pdf".
        outputDir += fileName + ".pdf";
        File file = new File(outputDir);
        Document document = new Document(PageSize.A4, MARGIN, MARGIN, MARGIN, MARGIN);
        int pages = 0;
        try {
            // getParentFile() is null for a bare file name, and the call then throws, which ends
            // in the catch with success false.
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            PdfWriter.getInstance(document, out);
            document.open();
            Rectangle page = document.getPageSize();
            for (String path : paths) {
                Bitmap bitmap = BitmapLoader.loadBitmap(context, path);
                if (bitmap == null) {
                    continue;
                }
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
                // The bitmap is recycled right after encoding, so only one decoded picture is held
                // at a time.
                bitmap.recycle();
                Image image = Image.getInstance(bytes.toByteArray());
                // A4 is 595 by 842 points, so the box is 555 by 802. A 1000 by 2000 picture scales
                // by 0.401 to 401 by 802 and is placed at (97, 20).
                image.scaleToFit(page.getWidth() - 2 * MARGIN, page.getHeight() - 2 * MARGIN);
                image.setAbsolutePosition((page.getWidth() - image.getScaledWidth()) / 2,
                        (page.getHeight() - image.getScaledHeight()) / 2);
                document.newPage();
                document.add(image);
                pages++;
            }
            // With no readable picture, the empty file is closed and deleted, and success stays
            // false.
            if (pages > 0) {
                document.close();
                success = true;
            } else {
                out.close();
                file.delete();
            }
        } catch (Exception e) {
            success = false;
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        callback.onFinished(success, outputDir);
    }
}
