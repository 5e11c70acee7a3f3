/*
 * Copies images into the public DCIM folder under a subfolder named after the app's package, so
 * they appear in the gallery. Each list entry is a string that ImageFileResolver turns into a
 * local File. saveImages queues one task per entry on a new single-thread executor, so copies run
 * one after another, in list order, off the caller's thread. Below Android Q a task writes the
 * file directly and broadcasts a media scan. From Q on, it inserts a pending MediaStore row,
 * streams the bytes into it, then clears the pending flag. copyStream does the byte copy for both
 * paths.
 */
package app.init;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.LogUtils;

import fileutil.FileTypeUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import imagefile.ImageFileResolver;

public class ImageSaver {

    /**
     * Receives the index of the last list entry. Because the executor runs tasks strictly in
     * order, this call means every earlier entry has already been handled, whether it succeeded or
     * failed.
     */
    public interface SaveCallback {
        void onResult(int index);
    }

    public static void saveImages(Context context, ImageFileResolver resolver, List<String> uriList, SaveCallback callback) {
        // A fresh executor is created per call, so tasks from separate saveImages calls can run at
        // the same time.
        Executor executor = Executors.newSingleThreadExecutor();
        for (int i = 0; i < uriList.size(); i++) {
            final int j = i;
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    File raw = resolver.resolve(context, uriList.get(j));
                    // If the entry cannot be resolved, it is skipped. When it is the last entry,
                    // the callback is still posted so the caller is notified.
                    if (raw == null) {
                        if (callback != null && j == uriList.size() - 1) {
                            ThreadUtils.runOnUiThread(() -> callback.onResult(j));
                        }
                        LogUtils.dTag("是这里错了吗", "0000");
                        return;
                    }

                    try {
                        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), context.getPackageName());
                        // 需要检查目录存不存在
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }

                        // The name is the current time in milliseconds plus the raw file's
                        // extension. For example, time t and a png source give t.png.
                        File target = new File(dir, System.currentTimeMillis() + "." + FileTypeUtils.getExtension(raw));

                        // Pre-Q devices write straight to the file path. Q and later go through
                        // MediaStore with RELATIVE_PATH instead.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            // 创建对象
                            if (target.exists()) {
                                target.delete();
                            }
                            target.createNewFile();
                            // 输出文件
                            try (OutputStream os = new FileOutputStream(target)) {
                                copyStream(os, new FileInputStream(raw));
                            }
                            // 通知系统刷新媒体文件
                            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            scanIntent.setData(Uri.parse("file://" + target.getAbsolutePath()));
                            context.sendBroadcast(scanIntent);
                        } else {
                            // 创建 ContentValues
                            ContentValues values = new ContentValues();
                            // 设置文件名
                            values.put(MediaStore.Images.Media.DISPLAY_NAME, target.getName());
                            // 设置文件类型
                            values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
                            Uri contentUri;
                            // The external images collection is used only when external storage is
                            // mounted. Otherwise the internal collection is used.
                            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                            } else {
                                contentUri = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
                            }
                            // 设置文件目录
                            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + context.getPackageName());
                            // 设置状态为 PENDING，表示文件尚未准备好
                            values.put(MediaStore.Images.ImageColumns.IS_PENDING, 1);

                            // 保存文件
                            Uri uri = context.getContentResolver().insert(contentUri, values);
                            // A null insert result is handled like an unresolvable entry: skip it,
                            // and post the callback if this is the last index.
                            if (uri == null) {
                                if (callback != null && j == uriList.size() - 1) {
                                    ThreadUtils.runOnUiThread(() -> callback.onResult(j));
                                }
                                LogUtils.dTag("是这里错了吗", "1111");
                                return;
                            }
                            ContentResolver resolver = context.getContentResolver();
                            // A failed copy throws, so IS_PENDING stays set and the partial
                            // image is not published.
                            try (OutputStream os = resolver.openOutputStream(uri)) {
                                // copyStream reports I/O errors by returning false rather than
                                // throwing, so the failure is turned into an exception here to
                                // reach the outer catch.
                                if (!copyStream(os, new FileInputStream(raw))) {
                                    throw new IOException("copy to " + uri + " did not complete");
                                }
                            }
                            // 恢复文件的可访问状态
                            values.clear();
                            values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                            // Clearing IS_PENDING publishes the row so other apps can see the
                            // image.
                            resolver.update(uri, values, null, null);
                        }
                        // The success path notifies only for the last index, matching the two
                        // early-return paths above.
                        if (callback != null && j == uriList.size() - 1) {
                            ThreadUtils.runOnUiThread(() -> callback.onResult(j));
                        }
                        LogUtils.dTag("是这里错了吗", "2222");

                    } catch (Exception e) {
                        // Any failure in this entry is logged, and the last-index callback still
                        // fires so completion is always reported.
                        LogUtils.dTag("是这里错了吗", "3333============", e.toString());
                        e.printStackTrace();
                        if (callback != null && j == uriList.size() - 1) {
                            ThreadUtils.runOnUiThread(() -> callback.onResult(j));
                        }
                    }
                }
            });
        }
    }

    /**
     * Entry point used by both save paths; it simply delegates to the buffered copy.
     */
    public static boolean copyStream(OutputStream os, InputStream source) {
        return copyStreamBuffered(os, source);
    }

    /**
     * Copies in 8 KB chunks through a BufferedOutputStream. It returns true once the input is
     * exhausted and false on the first read or write IOException. The finally block closes the
     * source and the buffered wrapper, which flushes and closes os. Errors while closing are only
     * printed.
     */
    public static boolean copyStreamBuffered(OutputStream os, InputStream source) {

        InputStream is = source;
        OutputStream out = null;
        try {
            out = new BufferedOutputStream(os);
            byte[] buffer = new byte[8192];
            int length;
            // read returns -1 at end of input. A read may fill only part of the buffer, so only
            // length bytes are written.
            while ((length = is.read(buffer, 0, buffer.length)) != -1) {
                out.write(buffer, 0, length);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


    }
}
