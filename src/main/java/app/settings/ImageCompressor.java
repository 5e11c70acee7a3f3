/*
 * Static image compression helpers that decode an image file and write a smaller copy to app
 * storage. compressWebp, compressWithFormat and compressImageWithSize all end in compressImage,
 * which scales to fit a bound and saves in the chosen format. compressFileToKb lowers JPEG quality
 * until the data fits a kilobyte limit.
 */
package app.settings;

import app.util.FileHashUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ImageUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.luck.picture.lib.utils.DateUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

/**
 * 图片压缩工具类
 */
public class ImageCompressor {

    /**
     * 压缩为Webp格式图片
     */
    public static String compressWebp(Context context, String filePath) {
        return compressToDirectory(context, filePath, FileStorage.getPictureDir(), Bitmap.CompressFormat.WEBP);
    }

    /**
     * 压缩图片
     */
    public static String compressImage(Context context, String filePath, float maxWidth, float maxHeight, String outDir, Bitmap.CompressFormat compressFormat) {
        // A missing source yields "" instead of an exception, and callers must treat "" as
        // failure.
        if (!FileHashUtils.isFileExists(filePath)) {
            return "";
        }

        // The extension is the format name in lower case, so WEBP gives ".webp" and JPEG gives
        // ".jpeg".
        File file = new File(outDir, DateUtils.getCreateFileName("IMG_CMP_") + "." + compressFormat.name().toLowerCase());
        // The float bounds are truncated to int, so 1920.9f becomes 1920.
        ImageUtils.save(ImageUtils.getBitmap(new File(filePath), (int) maxWidth, (int) maxHeight), file, compressFormat);

        // A file that was written but fails the validity check also yields "".
        if (FileHashUtils.isFileValid(file)) {
            return file.getAbsolutePath();
        } else {
            return "";
        }
    }

    /**
     * 压缩图片到指定大小
     */
    public static String compressFileToKb(String filePath, int maxKb) {
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        // The first pass at quality 100 sets the starting size for the loop below.
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // When maxKb is zero or negative, the quality-100 result is kept as is.
        if (maxKb > 0) {
            // 循环判断压缩后图片是否大于maxKb,大于继续压缩
            while (baos.size() / 1024 > maxKb) {
                // 重置baos即清空baos
                baos.reset();
                // 每次都减少10
                options -= 10;
                // 这里压缩options%，把压缩后的数据存放到baos中
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
                // Quality falls by 10 per pass, so it reaches 0 after at most ten passes. For
                // example, with maxKb 200, a first pass of 450 KB and then 300 KB at 90, a pass of
                // 190 KB at 80 stops the loop. Because size/1024 truncates, 200.9 KB counts as 200
                // and passes a limit of 200.
                if (options == 0) {
                    break;
                }
            }
        }

        byte[] bytes = baos.toByteArray();
        try {
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Recycled only after the last compress call, since a recycled bitmap cannot be compressed
        // again.
        bitmap.recycle();
        // The output reuses the source's file name in the temp picture dir, so two sources with
        // the same name overwrite each other. The bytes are JPEG whatever the extension.
        String savePath = FileStorage.getPictureTempDir() + File.separator + FileHashUtils.getFileName(filePath);
        FileIOUtils.writeFileFromBytesByStream(savePath, bytes);
        return savePath;
    }

    public static String compressImageWithSize(Context context, String filePath, int maxWidth, int maxHeight) {
        return compressImage(context, filePath, maxWidth, maxHeight, FileStorage.getPictureDir(), Bitmap.CompressFormat.WEBP);
    }

    /**
     * 按指定格式压缩图片
     */
    public static String compressWithFormat(Context context, String filePath, Bitmap.CompressFormat compressFormat) {
        return compressToDirectory(context, filePath, FileStorage.getPictureDir(), compressFormat);
    }

    public static String compressToDirectory(Context context, String filePath, String outDir, Bitmap.CompressFormat compressFormat) {
        // Fixed bounds of 1920 by 1280 are used for every call that goes through here.
        return compressImage(context, filePath, 1920f, 1280f, outDir, compressFormat);
    }
}
