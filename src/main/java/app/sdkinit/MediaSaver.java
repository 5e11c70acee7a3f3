/*
 * Copies files into the DCIM folder named after the app's package, on a background thread, then
 * calls a listener on the UI thread. Each path becomes one task on a single-thread executor, so
 * files are written in list order and the task for the last path runs after every earlier one.
 * Only that last task calls the listener. Below API 29 the copy is written straight into the
 * public directory and announced to the media scanner. From API 29 a MediaStore row is inserted,
 * filled, then published. copyStream does the byte copy in both branches.
 */
package app.sdkinit;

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

import files.FileResolver;
import app.permission2.MimeTypeResolver;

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

public class MediaSaver {

   /**
    * 保存图片到相册
    *
    * @param context      上下文
    * @param paths        需要保存的文件路径（支持多文件）
    * @param listener     保存结果监听器，仅在最后一个文件处理完后回调
    */
   public static void saveImagesToGallery(Context context, FileResolver fileResolver, List<String> paths, ResultListener listener) {
      //需要使用 for 循环给每个 file 增加请求
      Executor executor = Executors.newSingleThreadExecutor();
      // An empty list submits no tasks, so the listener is never called.
      for (int i = 0; i < paths.size(); i++) {
         final int n = i;
         executor.execute(new Runnable() {
            @Override
            public void run() {
               File file = fileResolver.getFile(context, paths.get(n));
               // A null file skips the copy. If it was the last path, the listener still gets its
               // index.
               if (file == null) {
                  if (listener != null && n == paths.size() - 1) {
                     ThreadUtils.runOnUiThread(() -> notifyNullFile(listener,n));
                  }
                  LogUtils.dTag("是这里错了吗", "0000");
                  return;
               }
               try {
                  // On both branches the package folder under DCIM is created and tempFile
                  // supplies the name, but only the branch below API 29 writes to that path
                  // directly.
                  File tempDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), context.getPackageName());
                  if (!tempDir.exists()) {
                     tempDir.mkdirs();
                  }
                  // The name is the current millisecond time plus the extension MimeTypeResolver
                  // derives from the source file. Below API 29 an existing file with that name is
                  // deleted first.
                  String destinationFileName = System.currentTimeMillis()
                        + "." + MimeTypeResolver.getExtension(file);
                  File tempFile = new File(tempDir, destinationFileName);
                  if (Build.VERSION.SDK_INT < 29) {
                     if (tempFile.exists()) {
                        tempFile.delete();
                     }
                     tempFile.createNewFile();
                     try (final OutputStream outputStream = new FileOutputStream(tempFile)) {
                        copy(outputStream, new FileInputStream(file));
                     }
                     final Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                     intent.setData(Uri.parse("file://" + tempFile.getAbsolutePath()));
                     context.sendBroadcast(intent);
                  } else {
                     final ContentValues cv = new ContentValues();
                     cv.put(MediaStore.MediaColumns.DISPLAY_NAME, tempFile.getName());
                     cv.put(MediaStore.MediaColumns.MIME_TYPE, "image/*");
                     // Uses the external images collection when shared storage is mounted,
                     // otherwise the internal one.
                     final Uri uri = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.INTERNAL_CONTENT_URI;
                     cv.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + context.getPackageName());
                     // IS_PENDING set to 1 keeps the new entry hidden from other apps while its
                     // bytes are being written.
                     cv.put(MediaStore.MediaColumns.IS_PENDING, 1);
                     final Uri newUri = context.getContentResolver().insert(uri, cv);
                     // A null insert result means no row was created. The task logs and stops, and
                     // calls the listener only if this was the last path.
                     if (newUri == null) {
                        if (listener != null && n == paths.size() - 1) {
                           ThreadUtils.runOnUiThread(() -> notifyInsertFailed(listener,n));
                        }
                        LogUtils.dTag("是这里错了吗", "1111");
                        return;
                     }
                     final ContentResolver resolver = context.getContentResolver();
                     try (final OutputStream outputStream = resolver.openOutputStream(newUri)) {
                        // A false result from copyStream becomes an IOException, so the catch
                        // below reports it through notifyException.
                        if (!copy(outputStream, new FileInputStream(file))) {
                           throw new IOException("copy to " + newUri + " did not complete");
                        }
                     }
                     cv.clear();
                     // Clearing IS_PENDING publishes the finished entry.
                     cv.put(MediaStore.MediaColumns.IS_PENDING, 0);
                     resolver.update(newUri, cv, null, null);
                  }
                  // Only the last path's task reports, so earlier failures are logged but never
                  // reach the listener.
                  if (listener != null && n == paths.size() - 1) {
                     ThreadUtils.runOnUiThread(() -> notifySuccess(listener,n));
                  }
                  LogUtils.dTag("是这里错了吗", "2222");
               } catch (Exception e) {
                  // Any exception, from folder creation to the MediaStore update, is logged here
                  // and, for the last path, reported to the listener.
                  LogUtils.dTag("是这里错了吗", "3333============", e.toString());
                  e.printStackTrace();
                  if (listener != null && n == paths.size() - 1) {
                     ThreadUtils.runOnUiThread(() -> notifyException(listener,n));
                  }
               }
            }
         });
      }
   }

   /**
    * All four notify helpers forward only the index, so the listener receives the same value
    * whatever the outcome.
    */
   private static void notifyNullFile(ResultListener listener,int n) {
      listener.onResult(n);
   }

   private static void notifyInsertFailed(ResultListener listener,int n) {
      listener.onResult(n);
   }

   private static void notifySuccess(ResultListener listener,int n) {
      listener.onResult(n);
   }

   private static void notifyException(ResultListener listener,int n) {
      listener.onResult(n);
   }

   /**
    * Copies input to output through a buffered wrapper in 8192-byte chunks. Returns true only if
    * the end of input is reached with no IOException. In every case it closes the input and the
    * wrapper, and closing the wrapper flushes and closes output, so callers must not reuse either
    * stream.
    */
   public static boolean copyStream(OutputStream output, InputStream input) {
      BufferedOutputStream stream = null;
      try {
         stream = new BufferedOutputStream(output);
         byte[] buffer = new byte[8192];
         int length;
         while ((length = input.read(buffer, 0, 8192)) != -1) {
            stream.write(buffer, 0, length);
         }
         return true;
      } catch (IOException e) {
         e.printStackTrace();
      } finally {
         try {
            input.close();
         } catch (IOException e) {
            e.printStackTrace();
         }
         try {
            if (stream != null) {
               stream.close();
            }
         } catch (IOException e) {
            e.printStackTrace();
         }
      }
      // Reached only after a caught IOException.
      return false;
   }

   /**
    * Thin alias for copyStream, used by both save branches.
    */
   public static boolean copy(OutputStream output, InputStream input) {
      return copyStream(output, input);
   }

   /**
    * Receives the index of the last path once its task finishes, whatever the outcome.
    */
   public interface ResultListener {

      void onResult(int person);
   }
}
