/*
 * Stitches the images whose URIs are passed to doInBackground into one tall JPEG, with each image
 * scaled to a common width and stacked top to bottom. onPreExecute clears success and notifies the
 * listener. doInBackground loads and scales each image twice: once to total the height for the
 * canvas, once to draw it. onPostExecute hands success and the output path to the listener on the
 * UI thread. outputDir is shared state: it starts as a directory prefix and becomes the full file
 * path just before writing.
 */
package doc.convert;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;

import app.settings.BitmapLoader;

import java.io.File;
import java.io.FileOutputStream;

public class ImageStitchTask extends AsyncTask<String, Void, Void> {

    public final ExportCallbacks.ImageListener listener;
    public String outputDir;
    public String fileName;
    /**
     * Only the four-argument constructor leaves this default in place.
     */
    public int targetWidth = 1920;
    public final Context context;
    public Boolean success;

    public ImageStitchTask(Context context, String fileName, String filePath, int targetWidth, ExportCallbacks.ImageListener listener) {
        this.fileName = fileName;
        this.outputDir = filePath;
        this.listener = listener;
        this.targetWidth = targetWidth;
        this.context = context;
    }

    public ImageStitchTask(Context context, String fileName, String filePath, ExportCallbacks.ImageListener listener) {
        this.fileName = fileName;
        this.outputDir = filePath;
        this.listener = listener;
        this.context = context;
    }


    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        listener.onComplete(success, outputDir);
    }

    @Override
    public Void doInBackground(String... uris) {
        int width = targetWidth;
        int height = 0;
        for (String uri : uris) {
            Bitmap bitmap = BitmapLoader.load(context, uri);
            if (bitmap != null) {
                // Keeps the aspect ratio using integer division, e.g. a 1000x500 image at width
                // 1920 gives 1920*500/1000 = 960 rows.
                int h = targetWidth * bitmap.getHeight() / bitmap.getWidth();
                Bitmap b = Bitmap.createScaledBitmap(bitmap, targetWidth, h, true);
                height += b.getHeight();
                bitmap.recycle();
                b.recycle();
            }
        }
        // If no image loads, height stays 0 and the task ends here without writing a file,
        // leaving success false.
        if (height == 0) {
            success = false;
            return null;
        }
        // The canvas is sized from the first pass, so the second pass must load and scale the same
        // images to exactly the same heights. RGB_565 stores two bytes per pixel and no alpha.
        Bitmap tempBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas tempCanvas = new Canvas(tempBitmap);
        //重置y坐标
        int startTop = 0;
        for (String uri : uris) {
            Bitmap bitmap = BitmapLoader.load(context, uri);
            if (bitmap != null) {
                int h = targetWidth * bitmap.getHeight() / bitmap.getWidth();
                Bitmap b = Bitmap.createScaledBitmap(bitmap, targetWidth, h, true);
                tempCanvas.drawBitmap(b, 0, startTop, null);
                startTop += b.getHeight();
                bitmap.recycle();
                b.recycle();
            }
        }
        // Plain concatenation, so outputDir must end with a separator: "/out/" plus "scan" gives
        // "/out/scan.jpg".
        outputDir = outputDir + fileName + ".jpg";
        File file = new File(outputDir);
        try {
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            FileOutputStream outputStream = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality setting.
            tempBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            success = true;
        } catch (Exception e) {
            success = false;
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // Reset before each run so that a failed run reports false and the listener never receives
        // null.
        success = false;
        listener.onStart();
    }
}
