package imagefilter;

import android.graphics.Bitmap;

/**
 * The picture the pixel filters work on: the source bitmap's ARGB pixels, changed in place by
 * each filter's apply. recycle() frees the source bitmap; getOutputBitmap() builds the result
 * from the pixels, so it still works after recycle().
 */
public class ParseUtil {
    final int width;
    final int height;
    final int[] pixels;
    private final Bitmap source;

    public ParseUtil(Bitmap bitmap) {
        source = bitmap;
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
    }

    public void recycle() {
        if (!source.isRecycled()) {
            source.recycle();
        }
    }

    public Bitmap getOutputBitmap() {
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    static int clamp(float value) {
        return value < 0 ? 0 : value > 255 ? 255 : (int) value;
    }

    static int rgb(int alpha, float red, float green, float blue) {
        return (alpha << 24) | (clamp(red) << 16) | (clamp(green) << 8) | clamp(blue);
    }
}
