/*
 * File and storage helpers: reading a file as Base64, checking free external space in megabytes,
 * and writing strings to streams or files. It also renders PDF pages to JPEG files, computes an
 * MD5 hex digest, and URL-encodes values. The PDF conversion runs on the RxJava io scheduler and
 * reports back on the Android main thread through PdfConvertCallback. The MD5 routine produces its
 * hex text through bytesToHex, which indexes HEX_DIGITS.
 */
package app.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.StatFs;
import android.text.TextUtils;

import com.blankj.utilcode.util.EncodeUtils;
import app.settings.BitmapUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import java.nio.charset.StandardCharsets;

public class FileUtils {

    /**
     * Indexed by a 4-bit nibble (0..15), giving uppercase hex digits.
     */
    public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * The buffer is sized from file.length() cast to int and filled by a single read call. On
     * IOException the trace is printed, and the buffer is still encoded, with zero bytes wherever
     * nothing was read.
     */
    public static String readFileAsString(File file) {
        int size = (int) file.length();
        byte[] bytes = new byte[size];
        try {
            BufferedInputStream buf = new BufferedInputStream(new FileInputStream(file));
            buf.read(bytes, 0, bytes.length);
            buf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return EncodeUtils.base64Encode2String(bytes);
    }

    /**
     * SD卡可用空间（单位：M）是否不小于 size
     */
    public static boolean hasEnoughSpace(int size) {
        // Both sides are in megabytes. For example, hasEnoughSpace(500) is true when 1024 MB are
        // free, and false when storage is not mounted, because the size is then 0.
        return getAvailableExternalBytes() >= size;
    }

    public static long getAvailableExternalBytes() {
        long size = 0;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {//判断SDcard是否存在
            try {
                File file = Environment.getExternalStorageDirectory();
                android.os.StatFs statFs = new android.os.StatFs(file.getPath());
                // Worked example: a block size of 4096 with 262144 available blocks gives
                // 1073741824 bytes, which is 1024 after the two divisions.
                size = ((long) statFs.getBlockSize()) * (statFs.getAvailableBlocks()) / 1024 / 1024;//M为单位
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return size;
    }

    /**
     * 将字符串写入文件
     *
     * @param fileName 要存放文件的路径
     * @param content  文件的内容
     * @param append   是否是往文件中追加
     */
    public static void writeStringToFile(File fileName, String content, boolean append) {
        // Always writes UTF-8; pass append as false to replace the file's contents.
        writeToFile(fileName, content, StandardCharsets.UTF_8, append);
    }

    /**
     * 将字符串写入到流中
     * 调用该方法后一定要手动关闭流，这样可以提供更大的灵活性，可以往内存流中写不同内容的字符串，
     * 然后再一起输出哦~
     *
     * @param content 要写入的字符串
     * @param out     输出流
     */
    public static void writeString(String content, OutputStream out, Charset charset) throws IOException {
        // Null content writes nothing. The stream is neither flushed nor closed here, so the
        // caller owns it.
        if (content != null) {
            out.write(content.getBytes(charset));
        }
    }
    /**多pdf转图片*/
    public static void convertPdfToImages(ArrayList<File> list,Context context, PdfConvertCallback callback) {
        // Each PDF is mapped on the io scheduler to the list of JPEG paths for its pages. toList
        // gathers these lists in source order into a single result that is delivered on the main
        // thread. An empty input list still reaches onSuccess2, with an empty list. If any file
        // throws, onError2 fires and no paths are delivered.
        Observable.fromIterable(list)
                .subscribeOn(Schedulers.io())
                .map(new Function<File, ArrayList<String>>() {
                    @Override
                    public ArrayList<String> apply(File file) throws Throwable {
                        ArrayList<String> paths = new ArrayList<>();
                        PdfRenderer pdfRenderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
                        int pageCount = pdfRenderer.getPageCount();
                        new StringBuilder().append("图片de 张数： ").append(pageCount);
                        // Loop through each page
                        for (int i = 0; i < pageCount; i++) {
                            // Create a Page object and open it
                            PdfRenderer.Page page = pdfRenderer.openPage(i);

                            // Create a bitmap for the page
                            int width = context.getResources().getDisplayMetrics().densityDpi / 144 * page.getWidth();
                            // The dpi is divided by 144 with integer division before scaling. For
                            // example, 440 dpi gives a factor of 3, so a 600-point-wide page
                            // becomes 1800 pixels.
                            int height = context.getResources().getDisplayMetrics().densityDpi / 144 * page.getHeight();
                            Bitmap bitmap = Bitmap.createBitmap(width, height,Bitmap.Config.ARGB_4444);
                            // 创建画布
                            android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
                            // The bitmap is filled white before rendering, so areas the page
                            // leaves transparent come out white.
                            canvas.drawColor(0xFFFFFFFF); // 设置白色背景
                            canvas.drawBitmap(bitmap, 0, 0, null);
                            // Render the page onto the bitmap
                            page.render(bitmap, new Rect(0, 0, width, height), null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

                            // 保存 Bitmap 到文件
                            String filePath = StoragePaths.getPictureDir() + "pdf-" + System.currentTimeMillis() +  "_"+ i + ".jpg";
                            // The directory string is joined without adding a separator. The
                            // millisecond timestamp plus the page index keeps names distinct
                            // between pages written in the same millisecond.
                            BitmapUtils.saveBitmap(bitmap, filePath);

                            paths.add(filePath);
                            // Close the page
                            page.close();
                        }

                        // Close the PDF renderer
                        pdfRenderer.close();

                        return paths;
                    }
                }).toList().observeOn(AndroidSchedulers.mainThread())  // 在主线程中处理回调结果
                .subscribe(new SingleObserver<List<ArrayList<String>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull List<ArrayList<String>> arrayLists) {
                        ArrayList<String> list = new ArrayList<>();
                        for (ArrayList<String> arrayList : arrayLists){
                            list.addAll(arrayList);
                        }
                        callback.onSuccess2(list);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The Throwable is dropped; the callback receives no details.
                        callback.onError2();
                    }
                });
    }

    public interface PdfConvertCallback {
        void onSuccess2(ArrayList<String> imagePaths);
        void onError2();
    }

    /**
     * Reads the file in 1 KB chunks and returns 32 uppercase hex characters. It returns null on
     * any exception, such as a missing file or a read failure.
     */
    public static String fileMd5(String md5File) {
        byte[] buffer = new byte[1024];
        InputStream in = null;
        try {
            in = new FileInputStream(md5File);
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            int numRead;
            // A read count of 0 or -1 ends the loop, so every byte read before that is included in
            // the digest.
            while ((numRead = in.read(buffer)) > 0) {
                md5.update(buffer, 0, numRead);
            }
            in.close();
            return bytesToHex(md5.digest());// 输出返回
        } catch (Exception e) {
            System.out.println("error");
            return null;
        }
    }

    /**
     * 将字符串写入文件
     *
     * @param path    要存放文件的路径,可以包含文件名
     * @param content 文件的内容
     * @param append  是否是往文件中追加
     * @param charset 写入的字符编码
     */
    public static void writeToFile(File path, String content, Charset charset, boolean append) {
        // try-with-resources closes the stream even if writing fails. When append is false, an
        // existing file is truncated first.
        try (OutputStream out = new FileOutputStream(path, append)) {
            writeString(content, out, charset);// 写入内容
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void noopWrite(String pid, String uid) throws IOException {}

    /**
     * 编码或者置空
     */
    public static String encodeOrEmpty(String phash) {
        // Null or empty input returns "" without calling the encoder.
        if (TextUtils.isEmpty(phash)) return "";
        return EncodeUtils.urlEncode(phash);
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // The mask drops the sign extension of a negative byte. For 0xAB (-85), (b & 0xf0) >>>
            // 4 is 10, giving 'A', and b & 0x0f is 11, giving 'B'.
            sb.append(HEX_DIGITS[(bytes[i] & 0xf0) >>> 4]);
            sb.append(HEX_DIGITS[bytes[i] & 0x0f]);
        }
        return sb.toString();
    }

}
