/*
 * Draws a camera-preview overlay made of four corner brackets around a frame rectangle and, once a
 * quadrilateral result arrives, the quad's outline plus a translucent white shade over the area
 * outside it. setImageSize must run before the view is laid out, because onSizeChanged divides the
 * view size by the image size and passes both ratios to updateFrame, which gets the frame edges
 * from ISCardScanActivity.iIllII1l1i1iiI. setResult stores the quad and the detected flag and
 * calls postInvalidate, so it can be called off the UI thread; onDraw reads them with frameRect on
 * the next draw.
 */
package preview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;

import java.util.Map;

@SuppressLint("DrawAllocation")
public class DetectView extends View {

    public Path framePath = new Path();

    public RectF frameRect = new RectF();

    public float cornerRadius = 12;
    public float cornerLength = 80;
    public float strokeWidth = 8;

    public Paint paint = null;

    /**
     * Eight values in image pixels, read as x,y pairs p1 to p4 in drawing order; when non-null,
     * onDraw needs at least eight entries.
     */
    public int[] quadPoints = null;

    public boolean detected = false;

    public int imageWidth, imageHeight;

    public DetectView(Context context) {
        super(context);
        paint = new Paint();
        paint.setColor(Color.RED);
    }

    public void setResult(int[] points, boolean detected){
        this.quadPoints = points;
        this.detected = detected;
        this.postInvalidate();
    }

    /**
     * Takes height first, then width.
     */
    public void setImageSize(int h, int w){
        this.imageHeight = h;
        this.imageWidth = w;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public  void updateFrame(float ratio_w, float ratio_h) {
        final float density = getResources().getDisplayMetrics().density;
            this.cornerRadius = 0.0f;
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Stroke is 4 dp converted to pixels, e.g. density 2.0 gives 8.
        this.strokeWidth = 4 * density;
        // The returned map must hold left, right, top and bottom; a missing key unboxes null and
        // throws.
        Map<String, Float> coordinates = ISCardScanActivity.iIllII1l1i1iiI(getWidth(), getHeight(), ratio_w, ratio_h);
        float left = coordinates.get("left");
        float right = coordinates.get("right");
        float top = coordinates.get("top");
        float bottom = coordinates.get("bottom");
        // Resetting first keeps repeated size changes from stacking rectangles in framePath.
        this.framePath.reset();
        this.frameRect.set(left, top, right, bottom);
        this.framePath.addRoundRect(this.frameRect, this.cornerRadius, this.cornerRadius, Path.Direction.CW);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Dark blue when detected, light blue otherwise; a quad drawn later in this method
        // switches the color again.
        if (detected){
            paint.setColor(0xFF005BD7);
        } else {
            paint.setColor(0xFF01D2FF);
        }

        float len = this.cornerLength;
        float lineWidth = this.strokeWidth;
        paint.setStrokeWidth(lineWidth);
        // Each horizontal arm starts half a stroke beyond the corner so it covers the end of the
        // vertical arm, e.g. strokeWidth 8 extends it 4 px outward.
        canvas.drawLine(frameRect.left - lineWidth / 2, frameRect.top,     frameRect.left + len, frameRect.top,     paint);
        canvas.drawLine(frameRect.left,     frameRect.top,     frameRect.left,      frameRect.top + len, paint);

        canvas.drawLine(frameRect.right - len, frameRect.top,    frameRect.right + lineWidth / 2, frameRect.top,     paint);
        canvas.drawLine(frameRect.right,     frameRect.top,    frameRect.right,      frameRect.top + len, paint);

        canvas.drawLine(frameRect.right - len, frameRect.bottom,  frameRect.right + lineWidth / 2, frameRect.bottom,  paint);
        canvas.drawLine(frameRect.right,     frameRect.bottom - len, frameRect.right,       frameRect.bottom,  paint);

        canvas.drawLine(frameRect.left - lineWidth / 2,  frameRect.bottom,  frameRect.left + len, frameRect.bottom,  paint);
        canvas.drawLine(frameRect.left,      frameRect.bottom - len, frameRect.left,       frameRect.bottom,  paint);

        // draw quad.
        if (quadPoints != null) {

            int p1x = 0, p1y = 0, p2x = 0, p2y = 0, p3x = 0, p3y = 0, p4x = 0, p4y = 0;

            int canvasWidth = getWidth();
            int canvasHeight = getHeight();

            int w = getWidth();
            // A single factor, view width over image width, scales both axes, e.g. an image 720
            // wide in a 1080 view gives 1.5, so (100,200) becomes (150,300).
            float sc = w / (float)imageWidth;
            p1x = (int)(quadPoints[0] * sc);
            p1y = (int)(quadPoints[1] * sc);
            p2x = (int)(quadPoints[2] * sc);
            p2y = (int)(quadPoints[3] * sc);
            p3x = (int)(quadPoints[4] * sc);
            p3y = (int)(quadPoints[5] * sc);
            p4x = (int)(quadPoints[6] * sc);
            p4y = (int)(quadPoints[7] * sc);

            Path path = new Path();

            paint.setStyle(Paint.Style.STROKE);

            paint.setStrokeWidth(5);
            paint.setColor(Color.rgb(77,223,68));
            paint.setAntiAlias(true);
            path.moveTo(p1x, p1y);
            path.lineTo(p2x, p2y);
            path.lineTo(p3x, p3y);
            path.lineTo(p4x, p4y);
            path.close();

            canvas.drawPath(path, paint);

            // shade the area outside the quad
            Path top = new Path();
            // The four fill regions each run from a canvas edge to one quad edge, together
            // covering everything outside the quad with white at 0x55 alpha.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0x55FFFFFF);
            top.moveTo(0, 0);
            top.lineTo(canvasWidth, 0);
            top.lineTo(p2x, p2y);
            top.lineTo(p1x, p1y);
            top.close();
            canvas.drawPath(top, paint);

            Path left = new Path();
            left.moveTo(0, 0);
            left.lineTo(p1x, p1y);
            left.lineTo(p4x, p4y);
            left.lineTo(0, canvasHeight);
            left.close();
            canvas.drawPath(left, paint);

            Path right = new Path();
            right.moveTo(p2x, p2y);
            right.lineTo(canvasWidth, 0);
            right.lineTo(canvasWidth, canvasHeight);
            right.lineTo(p3x,p3y);
            right.close();
            canvas.drawPath(right, paint);

            Path bottom = new Path();
            bottom.moveTo(p4x, p4y);
            bottom.lineTo(p3x,p3y);
            bottom.lineTo(canvasWidth, canvasHeight);
            bottom.lineTo(0, canvasHeight);
            path.close();
            canvas.drawPath(bottom, paint);

            // Clears the style, width, color and antialias set for the quad; the next onDraw sets
            // color and width again before drawing brackets.
            paint.reset();

        }

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // These ratios depend on imageWidth and imageHeight, so setImageSize must have run before
        // the first layout.
        float ratio_w = (float)getWidth() / imageWidth;
        float ratio_h = (float) getHeight() / imageHeight;

        updateFrame(ratio_w, ratio_h);
    }

}
