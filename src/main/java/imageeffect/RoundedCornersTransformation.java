/*
 * Glide transformation that centre-crops a bitmap to the output's aspect ratio and paints it with
 * four separately rounded corners. The constructor stores the radii, given in output pixels, and
 * takes Glide's shared bitmap pool. transform works out the crop size and scales the radii to crop
 * pixels. It then draws the shifted source through a shader along a rounded-rect path into an
 * ARGB_8888 bitmap and returns that bitmap wrapped for the same pool.
 */
package imageeffect;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Transformation;

import java.security.MessageDigest;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

/**
 * A Transformation which rounds the corners of a bitmap.
 */
public class RoundedCornersTransformation implements Transformation<Bitmap> {

    public BitmapPool bitmapPool;
    public float topLeftRadius;  //左上角x,y半径
    public boolean topLeftSet;   //是否不为0
    public float topRightRadius;
    public boolean topRightSet;  //是否不为0
    public float bottomRightRadius;
    public boolean bottomRightSet;  //是否不为0
    public float bottomLeftRadius;
    public boolean bottomLeftSet;   //是否不为0

    /**
     * @param context       Context
     * @param topLeftRadius 左上角x,y半径。0为不设置圆角
     * @param topRightRadius x,y半径。0为不设置圆角
     * @param bottomRightRadius x,y半径。0为不设置圆角
     * @param bottomLeftRadius x,y半径。0为不设置圆角
     */
    public RoundedCornersTransformation(Context context, float topLeftRadius, float topRightRadius, float bottomRightRadius, float bottomLeftRadius) {
        // The pool is taken once, from the Glide instance for this context, and it is used both to
        // fetch the target bitmap and to own the returned resource.
        bitmapPool = com.bumptech.glide.Glide.get(context).getBitmapPool();
        this.topLeftRadius = topLeftRadius;
        if (topLeftRadius != 0) {
            topLeftSet = true;
        }
        this.topRightRadius = topRightRadius;
        if (topRightRadius != 0) {
            topRightSet = true;
        }
        this.bottomRightRadius = bottomRightRadius;
        if (bottomRightRadius != 0) {
            bottomRightSet = true;
        }
        this.bottomLeftRadius = bottomLeftRadius;
        if (bottomLeftRadius != 0) {
            bottomLeftSet = true;
        }
    }

    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        int finalWidth;
        int finalHeight;
        // The crop keeps the output's aspect ratio at source resolution. A wide output keeps the
        // full source width and derives the height, falling back to the full height if that
        // overflows. For example, an output of 200x100 on a 600x200 source gives a height of 300,
        // which exceeds 200, so the crop becomes 400x200.
        if (outWidth > outHeight) {
            float scale = outHeight / (float) outWidth;
            finalWidth = source.getWidth();
            finalHeight = (int) (source.getWidth() * scale);
            if (finalHeight > source.getHeight()) {
                finalHeight = source.getHeight();
                finalWidth = (int) (source.getHeight() * (outWidth / (float) outHeight));
            }
        } else if (outWidth < outHeight) {
            // A tall output mirrors this by keeping the full height first. An output of 100x200 on
            // a 300x400 source gives a 200x400 crop.
            float scale = outWidth / (float) outHeight;
            finalWidth = (int) (source.getHeight() * scale);
            finalHeight = source.getHeight();
            if (finalWidth > source.getWidth()) {
                finalWidth = source.getWidth();
                finalHeight = (int) (source.getWidth() * (outHeight / (float) outWidth));
            }
        } else {
            // A square output uses the shorter source side for both sides.
            finalWidth = Math.min(source.getWidth(), source.getHeight());
            finalHeight = finalWidth;
        }

        //进行等比例缩放
        float ratio = finalHeight / (float) outHeight;
        // Each radius is multiplied by crop height over output height. A 10 px radius for a 100 px
        // high output becomes 20 px on a 200 px high crop.
        float scaledTopLeft = topLeftRadius * ratio;
        float scaledTopRight = topRightRadius * ratio;
        float scaledBottomRight = bottomRightRadius * ratio;
        float scaledBottomLeft = bottomLeftRadius * ratio;

        //得到复用的对象
        Bitmap bitmap = bitmapPool.get(finalWidth, finalHeight, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {//不存在复用对象则进行创建
            bitmap = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();

        BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        // These offsets centre the crop in the source, and translating the shader by their
        // negatives moves that centre onto the target. With a 600x200 source and a 400x200 crop,
        // dx is 100, so source columns 100 to 499 are drawn.
        int dx = (source.getWidth() - finalWidth) / 2;
        int dy = (source.getHeight() - finalHeight) / 2;
        if (dx != 0 || dy != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-dx, -dy);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);

        RectF rectF = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());

        //每个角分x,y两个方向的圆角半径，4个角所以数组大小为8
        float[] radii = new float[]{
                scaledTopLeft,      // 左上角x-radius
                scaledTopLeft,      // 左上角y-radius
                scaledTopRight,     // 右上角x-radius
                scaledTopRight,     // 右上角y-radius
                scaledBottomRight,  // 右下角x-radius
                scaledBottomRight,  // 右下角y-radius
                scaledBottomLeft,   // 左下角x-radius
                scaledBottomLeft    // 左下角y-radius
        };
        Path path = new Path();
        path.addRoundRect(rectF, radii, Path.Direction.CW);
        canvas.drawPath(path, paint);

        // The result is wrapped so that recycling it returns the bitmap to this pool, and the
        // source resource is left untouched.
        return BitmapResource.obtain(bitmap, bitmapPool);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
