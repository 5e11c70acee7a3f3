/*
 * Re-encodes images either to a byte size budget or to bounded dimensions, and saves the result to
 * a file. Callers get back the new file's path. Most entry points pass through
 * compressWithDirectory, which fixes the bounds at 1920×1280, into compressImage. That method
 * decodes the image within the bounds and saves it in the requested format.
 */
package app.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.FileIOUtils;
import app.util.FileUtils;

import com.luck.picture.lib.utils.DateUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class ImageCompressor {
    public static String compressToWebp(Context context, String path) {
        return compressWithDirectory(context, path, StoragePaths.getPictureDir(), Bitmap.CompressFormat.WEBP);
    }

    /**
     * The path must decode to a bitmap: decodeFile returns null on failure, and the compress call
     * would then throw. The output is always JPEG, whatever the source format.
     */
    public static String compressToSize(String path, int size) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        if (size > 0) {
            // Size is compared in whole KB using integer division, so 1500 bytes counts as 1 KB.
            // Quality drops by 10 each pass: 100, 90, and so on down to 0, giving at most ten
            // re-encodes. If even quality 0 is too big, the loop stops there.
            while ((stream.size() / 1024) > size) {
                stream.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
                if (quality == 0) {
                    break;
                }
            }
        }

        byte[] bytes = stream.toByteArray();
        // Clean up
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        bitmap.recycle();

        // The output keeps the source file's name but goes into the picture temp directory. A
        // later call for a file with the same name overwrites it.
        String filePath = StoragePaths.getPictureTempDirPath() + File.separator + FileUtils.getFileName(path);
        FileIOUtils.writeFileFromBytesByStream(filePath, bytes);
        return filePath;
    }

    /**
     * 图片压缩
     */
    public static String compressImage(Context context,
                                       String path,
                                       float maxWidth,
                                       float maxHeight,
                                       String destDir,
                                       Bitmap.CompressFormat format) {
        // Returns an empty string when the source is missing or when no output file exists after
        // saving. Callers must check for "" rather than null.
        if (!FileUtils.isFileExists(path)) return "";
        // The extension is the lowercased format name, so WEBP gives ".webp" and JPEG gives
        // ".jpeg". The name part comes from DateUtils with the "IMG_CMP_" prefix.
        File file = new File(destDir, DateUtils.getCreateFileName("IMG_CMP_") + "." + format.name().toLowerCase());
        // The float bounds are truncated to int before decoding, so 1920.9 becomes 1920.
        ImageUtils.save(ImageUtils.getBitmap(new File(path), (int) maxWidth, (int) maxHeight), file, format);
        if (FileUtils.exists(file)) {
            return file.getAbsolutePath();
        }
        return "";
    }

    public static String compressWithFormat(Context context, String path, Bitmap.CompressFormat format) {
        return compressWithDirectory(context, path, StoragePaths.getPictureDir(), format);
    }

    public static String compressWithDimensions(Context context, String path, int maxWidth, int maxHeight) {
        return compressImage(context, path, maxWidth, maxHeight, StoragePaths.getPictureDir(), Bitmap.CompressFormat.WEBP);
    }

    public static String compressWithDirectory(Context context, String path, String destDir, Bitmap.CompressFormat format) {
        // The fixed bounds 1920×1280 apply to every path that goes through here, including
        // compressToWebp and compressWithFormat.
        return compressImage(context, path, 1920f, 1280f, destDir, format);
    }
}
