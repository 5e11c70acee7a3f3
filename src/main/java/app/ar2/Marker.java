/*
 * Holds one measured segment between two 3D points and turns its length into a label bitmap, then
 * an OpenGL texture. setEndpoints drives it: a visible non-null end point calls updateLabel.
 * updateLabel frees the old bitmap and texture, measures the distance and renders it as metres or
 * centimetres through an inflated TextView. getTextureId uploads that bitmap lazily on first
 * request, so it needs a current GL context on the calling thread.
 */
package app.ar2;

import com.blankj.utilcode.util.ScreenUtils;
import app.ar.geometry.Point3;
import app.ar.target.GlShaderUtils;
import kotlin.Triple;
import app.ar.util.GeometryUtils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.view.View;
import android.widget.TextView;

import com.elvivan.ar.R;

public class Marker {
    public Activity activity;
    public Bitmap bitmap;
    public Point3 startPoint;
    public Point3 endPoint;
    public float length;
    public boolean visible;
    /**
     * -1 means no texture yet; getTextureId treats any value of 0 or below as missing and rebuilds
     * it.
     */
    public int textureId = -1;

    public Marker(Activity activity) {
        this.activity = activity;
    }

    /**
     * Resets the id to -1 after deleting, so the next getTextureId call uploads whatever bitmap is
     * set by then instead of reusing a deleted texture.
     */
    public void releaseTexture() {
        if (this.bitmap != null) {
            this.bitmap.recycle();
        }
        this.bitmap = null;
        GlShaderUtils.deleteTexture(this.textureId);
        this.textureId = -1;
    }

    public final boolean isReady() {
        // Both points must be set and the marker flagged visible; setEndpoints can leave a point
        // stored while invisible.
        return this.endPoint != null && this.startPoint != null && this.visible;
    }

    public Triple<Float, Float, Float> getMidpoint() {
        if (this.endPoint == null || this.startPoint == null) {
            return null;
        }
        // Component-wise average: start (0,0,0) and end (2,4,-2) give (1,2,-1). Returns null until
        // both points exist.
        return new Triple<>(Float.valueOf((this.endPoint.x() + this.startPoint.x()) / 2.0F), Float.valueOf((this.endPoint.y() + this.startPoint.y()) / 2.0F), Float.valueOf((this.endPoint.z() + this.startPoint.z()) / 2.0F));
    }

    /**
     * Sets the end point. A null invisible point drops the label, a non-null visible one rebuilds
     * it, and the mixed cases only store the fields.
     */
    public void setEndpoints(Point3 point, boolean visible) {
        this.endPoint = point;
        this.visible = visible;
        if (point == null && !visible) {
            releaseTexture();
        } else if (point != null && visible) {
            updateLabel();
        }
    }

    public final Triple<Float, Float, Float> getDelta() {
        if (this.endPoint == null || this.startPoint == null) {
            return null;
        }
        // End minus start per axis, so the vector points from start to end; null until both points
        // exist.
        return new Triple<>(Float.valueOf(this.endPoint.x() - this.startPoint.x()), Float.valueOf(this.endPoint.y() - this.startPoint.y()), Float.valueOf(this.endPoint.z() - this.startPoint.z()));
    }

    public int getTextureId() {
        if (this.bitmap == null) {
            return 0;
        }
        // Without a bitmap this returns 0. Otherwise the texture is created once and reused until
        // releaseTexture resets the id.
        if (this.textureId <= 0) {
            this.textureId = createTexture(this.bitmap);
        }
        return this.textureId;
    }

    public int createTexture(Bitmap bitmap) {
        // Returns 0, the value getTextureId also uses for no texture, for a null or zero-sized
        // bitmap.
        if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            return 0;
        }
        int[] textureIds = new int[1];
        GLES20.glGenTextures(1, textureIds, 0);
        // Binds the new texture, sets its sampling parameters, uploads the bitmap as level 0, then
        // unbinds so later GL calls don't alter it.
        GLES20.glBindTexture(3553, textureIds[0]);
        GLES20.glTexParameterf(3553, 10240, 9729.0f);
        GLES20.glTexParameterf(3553, 10241, 9729.0f);
        GLES20.glTexParameterf(3553, 10242, 33071.0f);
        GLES20.glTexParameterf(3553, 10243, 33071.0f);
        GLUtils.texImage2D(3553, 0, bitmap, 0);
        GLES20.glBindTexture(3553, 0);
        return textureIds[0];
    }

    public final Bitmap renderText(String text) {
        // A fresh TextView is inflated on every call, with no parent so it is never attached to
        // the screen.
        TextView textView = (TextView) activity.getLayoutInflater().inflate(R.layout.huawei_renderable_text, null, false);
        if (textView == null) {
            return null;
        }
        textView.setTextSize(8.0F);
        // An empty string keeps whatever text the layout itself defines.
        if (!text.isEmpty()) {
            textView.setText(text);
        }

        // Measuring and then laying out at the measured size gives the view real width and height
        // before the bitmap is sized from them.
        textView.measure(
                View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(), 0),
                View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenHeight(), 0));
        textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(textView.getWidth(), textView.getHeight(), Bitmap.Config.ARGB_8888);
        textView.draw(new Canvas(bitmap));
        return bitmap;
    }

    public void updateLabel() {
        // Drops the previous bitmap and texture first, so getTextureId uploads the new label
        // rather than the stale one.
        releaseTexture();
        float pointDistance = (float) GeometryUtils.pointDistance(this.endPoint, this.startPoint);
        this.length = pointDistance;
        // Distances of 1 or more print as metres with two decimals, smaller ones as centimetres:
        // 1.234 gives "1.23m", 0.256 gives "25.60cm". String.format uses the default locale, so
        // the decimal separator can vary.
        this.bitmap = renderText(pointDistance >= 1.0f ? String.format("%.2fm", Float.valueOf(this.length)) : String.format("%.2fcm", Float.valueOf(this.length * 100.0f)));
    }
}
