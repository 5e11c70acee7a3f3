/*
 * Stacks the given images vertically into one JPEG, each scaled to targetWidth (1920 unless given)
 * with its aspect ratio kept. onPreExecute clears success and signals the start, doInBackground
 * does the work off the UI thread, and onPostExecute reports success and the path to the callback.
 * Each image is loaded twice. The first pass adds up the scaled heights to size the canvas, and
 * the second pass draws the images. Bitmaps are recycled after each image, so only one input is
 * held at a time besides the result.
 */
package export;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;

import app.settings.BitmapLoader;
import taskhost.ExportCallback;

import java.io.File;
import java.io.FileOutputStream;

public class StitchImagesTask extends AsyncTask<String,Void,Void> {
    public String fileName;//文件名
    public String outputDir;//输出的文件路径
    public final ExportCallback callback;//拷贝结果回调

    public Boolean success;

    public int targetWidth;//导出的图片的宽

    public final Context context;

    public StitchImagesTask(Context context, String fileName, String outputDir,ExportCallback callback) {
        this.fileName = fileName;
        this.outputDir = outputDir;
        this.callback=callback;
        this.targetWidth=1920;

        //for image loader
        this.context=context;
    }

    public StitchImagesTask(Context context, String fileName, String outputDir,int targetWidth, ExportCallback callback) {
        this.fileName = fileName;
        this.outputDir = outputDir;
        this.callback=callback;
        this.targetWidth=targetWidth;

        //for image loader
        this.context=context;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        // Runs on the UI thread after doInBackground. success is false if any step threw, and
        // outputDir holds the full file path only if the work reached the write step.
        callback.onFinished(success,outputDir);
    }

    @Override
    public Void doInBackground(String... inputs) {
        try {

            //先测量最终图片的高
            int totalHeight=0;
            for(String imageDir:inputs){
                Bitmap bitmap = BitmapLoader.loadBitmap(context,imageDir);
                // Scaled height is height × targetWidth ÷ width in integer math; e.g. an 800×600
                // image at width 1920 gives 600*1920/800 = 1440. Images that fail to load are
                // skipped in both passes, so they add no height.
                if(bitmap!=null) {
                    // Calculate height maintaining aspect ratio
                    int height = (bitmap.getHeight() * targetWidth) / bitmap.getWidth();

                    // Create a bitmap resized to target width (keep aspect ratio)
                    Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, height, true);

                    totalHeight += resizedBitmap.getHeight();

                    // Recycle immediately to avoid memory buildup
                    bitmap.recycle();
                    resizedBitmap.recycle();
                }
            }

            //依次绘制每个图片
            // Create final bitmap with total height
            Bitmap finalBitmap = Bitmap.createBitmap(targetWidth, totalHeight, Bitmap.Config.RGB_565);
            // The canvas size comes from the first pass, so this pass must load the same images to
            // the same heights or the drawing is clipped or leaves an empty band. RGB_565 has no
            // alpha channel.
            Canvas canvas = new Canvas(finalBitmap);
            int currentY = 0;
            for(String imageDir:inputs){
                Bitmap bitmap = BitmapLoader.loadBitmap(context,imageDir);
                if(bitmap!=null) {
                    // Calculate height maintaining aspect ratio
                    int height = (bitmap.getHeight() * targetWidth) / bitmap.getWidth();

                    // Create a bitmap resized to target width (keep aspect ratio)
                    Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, height, true);

                    // Draw on canvas at current Y position
                    canvas.drawBitmap(resizedBitmap, 0, currentY, null);
                    // Advancing by each drawn height starts the next image directly below the
                    // previous one.
                    currentY += resizedBitmap.getHeight();

                    // Recycle immediately to avoid memory buildup
                    bitmap.recycle();
                    resizedBitmap.recycle();
                }
            }

            //写入文件
            outputDir+=fileName+".jpg";
            // fileName is appended to outputDir as is, so the directory string must already end
            // with a separator. The field now holds the full path that onPostExecute passes on.
            File file=new File(outputDir);
            if(!file.exists()){
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            FileOutputStream out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting.
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();

            success=true;

        } catch (Exception e) {
            success=false;
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

        // Cleared here and set true only after the file is written, so the callback sees true only
        // on full success. onStart runs on the UI thread before doInBackground begins.
        success=false;
        callback.onStart();
    }
}
