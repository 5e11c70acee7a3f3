package com.pelrofen.scanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.IntUnaryOperator;

/**
 * Stand-in for the vendor's document scanner SDK (not the vendor's code; its native engine cannot
 * load on this host and sits behind an online licence). Initialising asks the engine, whose
 * licence check always refuses, so the app's "SDK init failed" path runs and its screens make no
 * image call. The image calls themselves work with the platform's graphics: a picture is decoded
 * and held under a handle; a page's corners are those of the region that stands out from the
 * picture's edge tone; trimming straightens that quadrilateral into a rectangle; each enhance
 * mode is a colour matrix applied to the bitmap in place; saving writes a JPEG.
 */
public class ScannerSDK {

    static final String VERSION = "stand-in (unlicensed)";
    /** The answer of an image call that has no picture, or no mode, to work on. */
    public static final int FAILED = -1;

    /** The enhance modes the app passes (PicEditFilterBean.getModeType, PicEditCropBean.lightBitmapOther). */
    static final int MODE_GREY = 10;      // "Grey"
    static final int MODE_BRIGHTEN = 15;  // "Enhance", the crop bean's "brightness"
    static final int MODE_INK = 16;       // "Ink": ink-saving black and white
    static final int MODE_SHARPEN = 17;   // "Enhance and sharpen"

    /** How far (in grey levels) a pixel's tone must be from the picture's edge tone to be page. */
    private static final int STANDS_OUT = 48;
    /** Pictures are looked at no larger than this on their long side when finding a page. */
    private static final int DETECT_SIZE = 512;

    private boolean initialized;
    private final Map<Integer, Bitmap> images = new HashMap<>();
    private int lastHandle;

    /** 0 when the engine accepts the key; it never does. */
    public int initSDK(Context context, String appKey) {
        int code = ScannerEngine.InitEngine(context, appKey, "");
        initialized = code == 0;
        return code;
    }

    public String getSDKVersion() {
        return VERSION;
    }

    /** A thread context for the image calls, 0 when the engine is not initialised. */
    public int initThreadContext() {
        return initialized ? 1 : 0;
    }

    public void destroyContext(int threadContext) {
        initialized = initialized && threadContext != 1;
    }

    /** The handle of the decoded image, 0 when it cannot be decoded. */
    public int decodeImageS(String path) {
        return hold(BitmapFactory.decodeFile(path));
    }

    public int decodeImageSData(byte[] data) {
        return data == null ? 0 : hold(BitmapFactory.decodeByteArray(data, 0, data.length));
    }

    /** The page's four corners as x,y pairs clockwise from top-left, or null when none stands out. */
    public int[] detectBorder(int threadContext, int imageHandle) {
        Bitmap image = held(imageHandle);
        if (image == null) {
            return null;
        }
        float scale = Math.min(1f, DETECT_SIZE / (float) Math.max(image.getWidth(), image.getHeight()));
        Bitmap small = scale == 1f ? image : Bitmap.createScaledBitmap(image,
                Math.max(1, Math.round(image.getWidth() * scale)), Math.max(1, Math.round(image.getHeight() * scale)), true);
        int[] pixels = new int[small.getWidth() * small.getHeight()];
        small.getPixels(pixels, 0, small.getWidth(), 0, 0, small.getWidth(), small.getHeight());
        int[] corners = pageCorners(small.getWidth(), small.getHeight(), i -> {
            int colour = pixels[i];
            return (Color.red(colour) * 299 + Color.green(colour) * 587 + Color.blue(colour) * 114) / 1000;
        });
        for (int i = 0; corners != null && i < 8; i++) {
            corners[i] = Math.min(Math.round(corners[i] / scale), i % 2 == 0 ? image.getWidth() : image.getHeight());
        }
        return corners;
    }

    /** The same for a camera preview frame (NV21: its first width x height bytes are the grey levels). */
    public int[] detectBorderYuv(int threadContext, byte[] yuv, int mode, int width, int height) {
        if (yuv == null || yuv.length < width * height) {
            return null;
        }
        return pageCorners(width, height, i -> yuv[i] & 0xff);
    }

    /** Straightens the quadrilateral bound (x,y pairs clockwise from top-left) into a rectangle. */
    public boolean trimImage(int threadContext, int imageHandle, int[] bound, int mode) {
        Bitmap image = held(imageHandle);
        if (image == null || bound == null || bound.length < 8) {
            return false;
        }
        float[] from = new float[8];
        for (int i = 0; i < 8; i++) {
            from[i] = bound[i];
        }
        // As wide as its top and bottom edges and as high as its sides, on average.
        int width = Math.round((distance(from, 0, 1) + distance(from, 3, 2)) / 2);
        int height = Math.round((distance(from, 0, 3) + distance(from, 1, 2)) / 2);
        if (width < 1 || height < 1) {
            return false;
        }
        Matrix matrix = new Matrix();
        matrix.setPolyToPoly(from, 0, new float[] {0, 0, width, 0, width, height, 0, height}, 0, 4);
        Bitmap page = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(page).drawBitmap(image, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        hold(imageHandle, page);
        return true;
    }

    /** Turns the held picture clockwise by rotation degrees. */
    public int rotateAndScaleImageS(int threadContext, int imageHandle, int rotation) {
        Bitmap image = held(imageHandle);
        if (image == null) {
            return FAILED;
        }
        if (rotation % 360 != 0) {
            Matrix matrix = new Matrix();
            matrix.setRotate(rotation);
            hold(imageHandle, Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true));
        }
        return 0;
    }

    /** Applies the mode's enhancement to the bitmap in place; a mode it does not know leaves it as it was. */
    public int enhanceImage(int imageHandle, Bitmap bitmap, int mode) {
        ColorMatrix colours = new ColorMatrix();
        switch (mode) {
            case MODE_GREY:
                colours.setSaturation(0);
                break;
            case MODE_BRIGHTEN:
                colours.set(stretch(1.25f, -8));
                break;
            case MODE_INK:
                colours.setSaturation(0);
                colours.postConcat(stretch(16, 110)); // below 110 black, from 126 white
                break;
            case MODE_SHARPEN:
                colours.setSaturation(1.6f);
                colours.postConcat(stretch(1.5f, 43)); // mid-grey stays, the rest spreads
                break;
            default:
                return FAILED;
        }
        if (bitmap == null || !bitmap.isMutable()) {
            return FAILED;
        }
        Bitmap before = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colours));
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        new Canvas(bitmap).drawBitmap(before, 0, 0, paint);
        return 0;
    }

    /** Writes the held picture as a JPEG at the quality given. */
    public int saveImage(int imageHandle, String path, int quality) {
        Bitmap image = held(imageHandle);
        if (image == null || path == null) {
            return FAILED;
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            return image.compress(Bitmap.CompressFormat.JPEG, quality, out) ? 0 : FAILED;
        } catch (IOException e) {
            return FAILED;
        }
    }

    public synchronized void releaseImage(int imageHandle) {
        images.remove(imageHandle);
    }

    private synchronized int hold(Bitmap image) {
        if (image == null) {
            return 0;
        }
        images.put(++lastHandle, image);
        return lastHandle;
    }

    private synchronized void hold(int imageHandle, Bitmap image) {
        images.put(imageHandle, image);
    }

    private synchronized Bitmap held(int imageHandle) {
        return images.get(imageHandle);
    }

    /** Each channel c becomes scale * (c - from). */
    private static ColorMatrix stretch(float scale, float from) {
        float offset = -scale * from;
        return new ColorMatrix(new float[] {
                scale, 0, 0, 0, offset, 0, scale, 0, 0, offset, 0, 0, scale, 0, offset, 0, 0, 0, 1, 0});
    }

    private static float distance(float[] points, int a, int b) {
        return (float) Math.hypot(points[a * 2] - points[b * 2], points[a * 2 + 1] - points[b * 2 + 1]);
    }

    /**
     * The corners, as x,y pairs clockwise from top-left, of the pixels whose grey level stands out
     * from the mean of the picture's outermost pixels: for each corner of the picture, the page
     * pixel's corner reaching furthest towards it. Null when under one pixel in a hundred stands out.
     */
    private static int[] pageCorners(int width, int height, IntUnaryOperator grey) {
        if (width < 3 || height < 3) {
            return null;
        }
        long edge = 0;
        for (int x = 0; x < width; x++) {
            edge += grey.applyAsInt(x) + grey.applyAsInt((height - 1) * width + x);
        }
        for (int y = 0; y < height; y++) {
            edge += grey.applyAsInt(y * width) + grey.applyAsInt(y * width + width - 1);
        }
        long ground = edge / (2L * (width + height));
        int[] towardsX = {-1, 1, 1, -1};
        int[] towardsY = {-1, -1, 1, 1};
        int[] reach = new int[4];
        int[] corners = new int[8];
        int count = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (Math.abs(grey.applyAsInt(y * width + x) - ground) < STANDS_OUT) {
                    continue;
                }
                for (int k = 0; k < 4; k++) {
                    int cornerX = x + (towardsX[k] + 1) / 2;
                    int cornerY = y + (towardsY[k] + 1) / 2;
                    int distance = towardsX[k] * cornerX + towardsY[k] * cornerY;
                    if (count == 0 || distance > reach[k]) {
                        reach[k] = distance;
                        corners[k * 2] = cornerX;
                        corners[k * 2 + 1] = cornerY;
                    }
                }
                count++;
            }
        }
        return count * 100L < (long) width * height ? null : corners;
    }
}
