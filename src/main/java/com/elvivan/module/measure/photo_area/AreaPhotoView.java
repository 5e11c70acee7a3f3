/*
 * A polygon area tool for a photo. It fits a bitmap into the view, and each tap outside the
 * first-point snap radius adds a vertex, with undo and redo. Tapping near the first vertex closes
 * the shape, after which a tap selects an edge instead. After showResult turns one edge's typed
 * length into a scale, calculation mode labels every edge and the area. Points are kept in view
 * coordinates, while a cache bitmap in bitmap coordinates mirrors the strokes so the magnifier can
 * crop from it. onDraw paints in a fixed order, and the magnifier comes last so it sees this
 * frame's strokes.
 */
package com.elvivan.module.measure.photo_area;

import app.route.ext.ResourceExtKt;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.elvivan.module.measure.R;

import app.settings.DisplayUtils;

import com.blankj.utilcode.util.ImageUtils;
import graphics.PaintUtils;
import graphics.GeometryUtils;

import java.util.ArrayList;

public class AreaPhotoView extends View {
    public Context context;
    public Bitmap bitmap;
    /**
     * Top-left of the fitted bitmap inside the view, set by fitBitmap; subtracting it maps view
     * coordinates onto bitmap and cache coordinates.
     */
    public PointF offset = new PointF();
    /**
     * Polygon vertices in view coordinates, in tap order; edge i runs from vertex i to vertex i+1,
     * and the last edge wraps to vertex 0 once closed.
     */
    public ArrayList<PointF> points = new ArrayList<>();
    /**
     * Stack of points removed by undo; any new tap empties it, so redo only replays a straight run
     * of undos.
     */
    public ArrayList<PointF> redoPoints = new ArrayList<>();
    /**
     * Same size as the fitted bitmap and redrawn from it at the start of every frame, so strokes
     * drawn here last one frame only; it is the magnifier's source.
     */
    public Bitmap cacheBitmap;
    public Canvas cacheCanvas;
    public int viewWidth;
    public int viewHeight;
    /**
     * Once true, taps, undo, redo and the magnifier stop, and taps select edges instead; only
     * clear resets it.
     */
    public boolean closed = false;
    public boolean showMagnifier = false;      // 是否显示放大镜
    public PointF touchPoint = new PointF();   // 当前触摸点的位置
    public boolean showResult;                 // 是否已输入结果
    public boolean calculationMode = false;    // 测量模式 true为计算模式显示面积，false为编辑模式
    public double scale;                         // 测量值与距离的比例
    public double inputValue;                    // 选中线段的输入值
    public String unit;                        // 测量单位
    public double area;                          // 当前多边形的面积
    public boolean pointSelected;              // 是否选中了某条边
    public int selectedIndex;                  // 当前选中的边的索引

    // first circle
    public Paint firstCirclePaint;
    public int firstCircleStrokeColor;
    public float firstCircleStrokeWidth;
    // other circle
    public int otherCircleStrokeColor;
    public float otherCircleStrokeWidth;
    public Paint otherCirclePaint;

    // line
    public Paint linePaint;
    public int lineColor;
    public float lineWidth;
    // selected line
    public Paint selectedLinePaint;
    public int selectedLineColor;
    public float selectedLineWidth;

    // polygon
    public Paint polygonPaint;
    public int rectColor;

    // text
    public int textColor;
    public float textSize;
    public TextPaint edgeTextPaint;
    public TextPaint resultTextPaint;
    public int resultTextColor;
    public float resultTextSize;

    public float circleRadius;

    // listener
    public AreaTouchListener listener;


    /**
     * Attributes are read before paints are built because initPaints copies the colours and widths
     * that loadAttributes stores.
     */
    public AreaPhotoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        loadAttributes(attrs);
        initPaints();
    }

    /**
     * Each styled attribute falls back to a resource colour or dimension when the layout does not
     * set it.
     */
    public final void loadAttributes(AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AreaPhotoView);
        firstCircleStrokeColor = ta.getColor(R.styleable.AreaPhotoView_apv_firstCircleStrokeColor, ColorUtils.getColor(R.color.c_EC5959));
        firstCircleStrokeWidth = ta.getDimension(R.styleable.AreaPhotoView_apv_firstCircleStrokeWidth, ResourceExtKt.getDimenFloat(context, me.charity.core.R.dimen.dp_1));

        otherCircleStrokeColor = ta.getColor(R.styleable.AreaPhotoView_apv_otherCircleStrokeColor, ColorUtils.getColor(com.elvivan.module.res.R.color.c_3799FF));
        otherCircleStrokeWidth = ta.getDimension(R.styleable.AreaPhotoView_apv_otherCircleStrokeWidth, ResourceExtKt.getDimenFloat(context, me.charity.core.R.dimen.dp_1));

        lineColor = ta.getColor(R.styleable.AreaPhotoView_apv_lineColor, ColorUtils.getColor(com.elvivan.module.res.R.color.c_3799FF));
        lineWidth = ta.getDimension(R.styleable.AreaPhotoView_apv_lineWidth, ResourceExtKt.getDimenFloat(context, me.charity.core.R.dimen.dp_1));

        rectColor = ta.getColor(R.styleable.AreaPhotoView_apv_rectColor, ColorUtils.getColor(com.elvivan.module.res.R.color.c_3799ff_26));

        textSize = ta.getDimension(R.styleable.AreaPhotoView_apv_textSize, ResourceExtKt.getDimenFloat(context, me.charity.core.R.dimen.sp_12));
        textColor = ta.getColor(R.styleable.AreaPhotoView_apv_textColor, ColorUtils.getColor(me.charity.core.R.color.white));

        resultTextColor = ta.getColor(R.styleable.AreaPhotoView_apv_resultTextColor, ColorUtils.getColor(R.color.c_EC5959));
        resultTextSize = ta.getDimension(R.styleable.AreaPhotoView_apv_resultTextSize, ResourceExtKt.getDimenFloat(context, me.charity.core.R.dimen.sp_16));

        circleRadius = ta.getDimension(R.styleable.AreaPhotoView_apv_CircleRadius, ResourceExtKt.getDimenFloat(context, me.charity.core.R.dimen.dp_9));

        selectedLineColor = ta.getColor(R.styleable.AreaPhotoView_apv_selectedLineColor, ColorUtils.getColor(com.elvivan.module.common.R.color.c_f6615b));
        selectedLineWidth = ta.getDimension(R.styleable.AreaPhotoView_apv_selectedLineWidth, ResourceExtKt.getDimenFloat(context, me.charity.core.R.dimen.dp_2));
    }

    /**
     * 初始化多个画(笔)
     */
    public final void initPaints() {
        firstCirclePaint = new Paint();
        firstCirclePaint.setAntiAlias(true);
        firstCirclePaint.setStrokeWidth(firstCircleStrokeWidth);
        firstCirclePaint.setColor(firstCircleStrokeColor);
        firstCirclePaint.setStyle(Paint.Style.STROKE);

        otherCirclePaint = new Paint();
        otherCirclePaint.setAntiAlias(true);
        otherCirclePaint.setStrokeWidth(otherCircleStrokeWidth);
        otherCirclePaint.setColor(otherCircleStrokeColor);
        otherCirclePaint.setStyle(Paint.Style.STROKE);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setColor(lineColor);

        polygonPaint = new Paint();
        polygonPaint.setAntiAlias(true);
        polygonPaint.setColor(rectColor);

        edgeTextPaint = new TextPaint();
        edgeTextPaint.setAntiAlias(true);
        edgeTextPaint.setTextAlign(Paint.Align.CENTER);
        edgeTextPaint.setTextSize(textSize);
        edgeTextPaint.setColor(textColor);

        resultTextPaint = new TextPaint();
        resultTextPaint.setAntiAlias(true);
        resultTextPaint.setTextAlign(Paint.Align.CENTER);
        resultTextPaint.setTextSize(resultTextSize);
        resultTextPaint.setColor(resultTextColor);

        selectedLinePaint = new Paint();
        selectedLinePaint.setAntiAlias(true);
        selectedLinePaint.setColor(selectedLineColor);
        selectedLinePaint.setStrokeWidth(selectedLineWidth);
    }

    /**
     * 初始化缓冲canvas
     */
    public final void initCacheCanvas() {
        // Needs bitmap already set and fitted, so setBitmap has to come before the view is sized;
        // RGB_565 keeps no alpha.
        cacheBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.RGB_565);
        cacheCanvas = new Canvas(cacheBitmap);
    }

    /**
     * Called on every finger-up. With three or more points, a tap within dp_10 of the first point
     * closes the shape instead of adding a vertex. The listener then gets onAreaClosed, and no
     * point is added.
     */
    public final void handleTap(PointF touchPoint) {
        if (closed) {
            return;
        }

        showMagnifier = false;
        if (points.size() >= 3) {
            PointF firstPoint = points.get(0);
            double distance = GeometryUtils.distance(touchPoint, firstPoint);
            if (distance <= ResourceExtKt.getDimenFloat(context, me.charity.core.R.dimen.dp_10)) {
                closed = true;
                if (listener != null) {
                    listener.onAreaClosed();
                }
                invalidate();
                return;
            }
        }
        // Adding a fresh point makes the undone points stale, so the redo stack is dropped first.
        redoPoints.clear();
        points.add(touchPoint);
        if (listener != null) {
            listener.onPointAdded(points.size());
        }
        invalidate();
    }

    /**
     * 绘制bitmap
     */
    public final void drawBitmap2(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        // The same image is drawn twice: at the offset on screen, and at the cache's origin so
        // earlier overlay strokes are wiped before this frame's are added.
        canvas.drawBitmap(bitmap, offset.x, offset.y, null);
        cacheCanvas.drawBitmap(bitmap, 0, 0, null);
    }

    /**
     * 绘制多边形，用于透明覆盖显示
     */
    public final void drawPolygon(Canvas canvas) {
        // The fill is only drawn once the shape is closed, and only on screen, so the magnifier
        // never shows it.
        if (closed && points.size() >= 3) {
            Path path = new Path();
            for (int index = 0; index < points.size(); index++) {
                PointF point = points.get(index);
                if (index == 0) {
                    path.moveTo(point.x, point.y);
                } else if (index == points.size() - 1) {
                    path.lineTo(point.x, point.y);
                    // Closing on the last vertex adds the edge back to the first, which the fill
                    // needs.
                    path.close();
                } else {
                    path.lineTo(point.x, point.y);
                }
            }

            canvas.drawPath(path, polygonPaint);
        }
    }

    /**
     * 绘制标注点
     */
    public final void drawPoints(Canvas canvas) {
        // Vertex circles are hidden after closing; the first vertex uses its own paint so the user
        // can see where to tap to close.
        if (points.size() == 0 || closed) {
            return;
        }

        for (int index = 0; index < points.size(); index++) {
            PointF point = points.get(index);
            Paint paint = firstCirclePaint;
            if (index > 0) {
                paint = otherCirclePaint;
            }
            canvas.drawCircle(point.x, point.y, circleRadius, paint);

            cacheCanvas.drawCircle(point.x - offset.x, point.y - offset.y, circleRadius, paint);
        }

        if (!showMagnifier) {
            return;
        }
        // A circle at the finger is drawn into the cache only, so the magnifier shows a target
        // marker that the full view does not.
        cacheCanvas.drawCircle(touchPoint.x - offset.x, touchPoint.y - offset.y, circleRadius, otherCirclePaint);
    }

    /**
     * 绘制线条
     */
    public final void drawEdges(Canvas canvas) {
        // In an open shape the loop returns on the last vertex, leaving n-1 edges. Closed, that
        // index wraps to 0, drawing n edges; e.g. 4 points give edges 0-1, 1-2, 2-3 and 3-0.
        if (points.size() <= 1) {
            return;
        }

        for (int index = 0; index < points.size(); index++) {
            PointF start = points.get(index);

            int endIndex = index + 1;
            if (endIndex >= points.size()) {
                if (closed) {
                    endIndex = 0;
                } else {
                    return;
                }
            }

            PointF end = points.get(endIndex);
            Paint paint = linePaint;
            // The highlight is keyed by the index of the edge's starting vertex, matching the
            // index selectPointAt reports.
            if (pointSelected && selectedIndex == index) {   // 是否画选中边
                paint = selectedLinePaint;
            }
            canvas.drawLine(start.x, start.y, end.x, end.y, paint);

            cacheCanvas.drawLine(start.x - offset.x, start.y - offset.y, end.x - offset.x, end.y - offset.y, paint);
        }
    }

    /**
     * 绘制同上一个点的连线，用于实时反馈线段状态
     */
    public final void drawPendingLine(Canvas canvas) {
        // Rubber-band segment from the last vertex to the finger, shown only while dragging.
        if (points.size() == 0 || closed || !showMagnifier) {
            return;
        }

        PointF point = points.get(points.size() - 1);
        canvas.drawLine(point.x, point.y, touchPoint.x, touchPoint.y, linePaint);

        cacheCanvas.drawLine(point.x - offset.x, point.y - offset.y, touchPoint.x - offset.x, touchPoint.y - offset.y, linePaint);
    }

    /**
     * 绘制测量值
     */
    public final void drawMeasurements(Canvas canvas) {
        if (!closed) {
            return;
        }

        // The selected edge shows the exact value the user typed rather than a recomputed one, so
        // rounding through scale never changes it.
        if (showResult) {
            PointF startPoint = points.get(selectedIndex);
            PointF endPoint;
            int endIndex = selectedIndex + 1;
            if (endIndex >= points.size()) {
                endPoint = points.get(0);
            } else {
                endPoint = points.get(endIndex);
            }

            drawEdgeLabel(canvas, startPoint, endPoint, inputValue);
        }

        //计算模式
        if (calculationMode) {
            for (int index = 0; index < points.size(); index++) {
                // The other edges show pixel length times scale. E.g. scale 0.02 and a 300-pixel
                // edge give a label of 6.00 plus the unit.
                if (index != selectedIndex) {
                    PointF startPoint = points.get(index);
                    int endIndex = index + 1;
                    if (endIndex >= points.size()) {
                        endIndex = 0;
                    }
                    PointF endPoint = points.get(endIndex);

                    double distance = GeometryUtils.distance(startPoint, endPoint);
                    drawEdgeLabel(canvas, startPoint, endPoint, scale * distance);
                }
            }

            PointF centerPoint = GeometryUtils.getCenterPoint(points);
            // area is only refreshed here, during a draw in calculation mode, so getArea returns
            // whatever the latest such frame computed.
            area = GeometryUtils.polygonArea(points, scale);
            String areaText = String.format("%.02f%s²", area, unit);
            canvas.drawText(areaText, centerPoint.x, centerPoint.y, resultTextPaint);
        }
    }

    /**
     * 绘制线段标记
     */
    public Bitmap createRotatedText(String text, double angle, TextPaint paint) {
        // The text is drawn centred into a bitmap whose height is the text height plus 4 pixels,
        // so glyphs are not clipped. The matrix turns the angle from radians into degrees and
        // rotates about the centre. The rotated copy takes the size of the rotated bounds, which
        // is why the caller centres it by its own width and height.
        float width = paint.measureText(text);
        float height = PaintUtils.getTextHeight(paint) + 4;
        Bitmap output = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);

        //先画在缓冲区，再输出
        Canvas canvas = new Canvas(output);
        canvas.drawText(text, width / 2, height / 2, paint);

        Matrix matrix = new Matrix();
        matrix.setRotate((float) (180d * angle / Math.PI), width / 2, height / 2);

        Bitmap finalText = Bitmap.createBitmap(output, 0, 0, output.getWidth(), output.getHeight(), matrix, true);

        return finalText;
    }

    /**
     * 绘制边的值
     */
    public final void drawEdgeLabel(Canvas canvas, PointF startPoint, PointF endPoint, double distance) {
        // Finds the direction of start→end in radians. Vertical edges are handled apart to avoid
        // dividing by zero. Otherwise atan gives a value in (-π/2, π/2), and π is added when the
        // edge points left. E.g. start (10,0) to end (0,10): atan(10/-10) = -π/4, plus π gives
        // 3π/4.
        double angle;
        if (startPoint.x == endPoint.x) {
            angle = Math.PI / 2;
            if (startPoint.y > endPoint.y) {
                angle = Math.PI * 3 / 2;
            }
        } else {
            angle = Math.atan((startPoint.y - endPoint.y) / (startPoint.x - endPoint.x));
            if (startPoint.x > endPoint.x) {
                angle = angle + Math.PI;
            }
        }
        PointF middle = GeometryUtils.midpoint(startPoint, endPoint);

        // The label sits half a text size off the midpoint at right angles to the edge. For a
        // left-to-right horizontal edge (angle 0) that is dx 0 and dy textSize/2, so it lands just
        // above the line.
        double dx = Math.sin(angle) * textSize / 2;
        double dy = Math.cos(angle) * textSize / 2;

        String textLabel = String.format("%.02f%s", distance, unit);
        // A zero angle needs no rotation, so the text is drawn straight onto the canvas and the
        // per-label bitmap is skipped.
        if (angle != 0) {
            Bitmap labelBitmap = createRotatedText(textLabel, angle, edgeTextPaint);
            canvas.drawBitmap(labelBitmap, middle.x + (float) dx - labelBitmap.getWidth() / 2,
                    middle.y - (float) dy - labelBitmap.getHeight() / 2, null);
        } else {
            canvas.drawText(textLabel, middle.x + (float) dx, middle.y - (float) dy, edgeTextPaint);
        }
    }

    /**
     * 是否绘制了线段值
     */
    public boolean hasResult() {
        return showResult;
    }

    /**
     * 居中显示
     */
    public final void fitBitmap() {
        // Scales the bitmap to fill one view dimension and centres it along the other. E.g. a
        // 1080x1920 view (ratio 0.5625) and a 4000x3000 photo (1.333): the photo is wider, so it
        // becomes 1080x810 with offset.y = (1920-810)/2 = 555. The field is replaced by the scaled
        // copy.
        if (bitmap == null || viewHeight == 0) {
            return;
        }

        float viewRatio = (viewWidth * 1.0f) / viewHeight;
        float bitmapRatio = bitmap.getWidth() * 1.0f / bitmap.getHeight();
        if (bitmapRatio > viewRatio) {   // 宽大于高的情况
            int scaledHeight = (int) (viewWidth / bitmapRatio);
            bitmap = Bitmap.createScaledBitmap(bitmap, viewWidth, scaledHeight, true);
            offset.x = 0;
            offset.y = (viewHeight - scaledHeight) * 1.0f / 2;
        } else {  // 宽小于高的情况
            int scaledWidth = (int) (viewHeight * bitmapRatio);
            bitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, viewHeight, true);
            offset.x = (viewWidth - scaledWidth) * 1.0f / 2;
            offset.y = 0;
        }
    }

    /**
     * 更新选中点
     */
    public final void selectPointAt(PointF touchPoint) {
        // Only a closed shape outside calculation mode takes edge selection; handleTap ignores
        // those same taps, so each finger-up does one job.
        if (!closed) {
            return;
        }

        if (calculationMode) {
            return;
        }

        for (int index = 0; index < points.size(); index++) {
            PointF startPoint = points.get(index);
            int endIndex = index + 1;
            if (endIndex >= points.size()) {
                endIndex = 0;
            }
            PointF endPoint = points.get(endIndex);
            // Edges are tested in index order with a dp_5 pixel tolerance, so where edges meet
            // near a vertex the lower index wins.
            if (GeometryUtils.isNearSegment(startPoint, endPoint, touchPoint, ResourceExtKt.getDimenPixelSize(context, me.charity.core.R.dimen.dp_5))) {
                if (listener != null) {
                    // The listener hears the new index before selectedIndex changes, so during the
                    // callback the field still holds the previous selection.
                    listener.onPointSelected(index);
                }

                selectedIndex = index;
                pointSelected = true;
                invalidate();
                return;
            }
        }
    }

    /**
     * 当前触摸点
     */
    public final void updateTouchPoint(MotionEvent event) {
        // Each move updates the shared touchPoint and turns the magnifier on; handleTap turns it
        // off again on release.
        if (closed) {
            return;
        }

        showMagnifier = true;
        touchPoint.x = event.getX();
        touchPoint.y = event.getY();
        invalidate();
    }

    /**
     * 绘制放大镜
     */
    public final void drawMagnifier(Canvas canvas) {
        if (points.size() == 0 || closed || !showMagnifier) {
            return;
        }

        // Copies a magnifierSize square of the cache around the finger at 1:1 scale. By default it
        // shows it in the top-left corner of the view, rounded. The source rectangle is clamped to
        // the cache bounds, so near an edge it shrinks below full size.
        int magnifierSize = ResourceExtKt.getDimenPixelSize(context, me.charity.core.R.dimen.dp_80);
        Rect target = new Rect();
        target.left = 0;
        target.right = target.left + magnifierSize;
        target.top = 0;
        target.bottom = magnifierSize;

        Rect origin = new Rect();
        PointF bitmapTouchPoint = toBitmapCoordinates(touchPoint);
        origin.left = (int) (bitmapTouchPoint.x - magnifierSize * 1.0f / 2);
        if (origin.left < 0) {
            origin.left = 0;
        }
        origin.right = (int) (bitmapTouchPoint.x + magnifierSize * 1.0f / 2);
        if (origin.right > cacheBitmap.getWidth()) {
            origin.right = cacheBitmap.getWidth();
        }
        origin.top = (int) (bitmapTouchPoint.y - magnifierSize * 1.0f / 2);
        if (origin.top < 0) {
            origin.top = 0;
        }
        origin.bottom = (int) (bitmapTouchPoint.y + magnifierSize * 1.0f / 2);
        if (origin.bottom > cacheBitmap.getHeight()) {
            origin.bottom = cacheBitmap.getHeight();
        }

        // If any corner of the clamped source rectangle falls inside the default top-left square,
        // the magnifier moves to the top-right corner so it does not cover the area being picked.
        boolean intersect = target.contains(origin.left, origin.top) ||
                target.contains(origin.right, origin.top) ||
                target.contains(origin.right, origin.bottom) ||
                target.contains(origin.left, origin.bottom);
        if (intersect) {
            target.left = viewWidth - magnifierSize;
            target.right = target.left + magnifierSize;
        }

        Bitmap magnifierBitmap = Bitmap.createBitmap(cacheBitmap, origin.left, origin.top, origin.width(), origin.height());
        Rect dstRect = new Rect();
        dstRect.left = 0;
        dstRect.right = magnifierSize;
        dstRect.top = 0;
        dstRect.bottom = magnifierSize;
        // When clamping cut the left or top side, the crop is pushed right or down so the finger
        // stays at the centre. E.g. size 200 and finger at bitmap x 10: origin spans 0..110 (width
        // 110), dstRect.left is 90, and x 10 lands at 100.
        if (origin.left == 0 && origin.width() < magnifierSize) {
            dstRect.left = magnifierSize - origin.width();
        }
        if (origin.top == 0 && origin.height() < magnifierSize) {
            dstRect.top = magnifierSize - origin.height();
        }

        // A clipped crop is padded into a full-size square first, so the rounded magnifier always
        // has the same size.
        if (origin.width() < magnifierSize || origin.height() < magnifierSize) {   // 处理放大紧边
            Bitmap temp = Bitmap.createBitmap(magnifierSize, magnifierSize, Bitmap.Config.RGB_565);
            Canvas c = new Canvas(temp);
            c.drawBitmap(magnifierBitmap, dstRect.left, dstRect.top, null);
            magnifierBitmap = temp;
        }

        canvas.drawBitmap(ImageUtils.toRound(magnifierBitmap), target.left, target.top, null);
    }

    /**
     * 将触摸点位置转换成bitmap上的坐标
     */
    public final PointF toBitmapCoordinates(PointF pointF) {
        // Removes the fitting offset; a point at the view's offset maps to (0,0) in the bitmap and
        // cache.
        PointF bitmapPoint = new PointF();
        bitmapPoint.x = pointF.x - offset.x;
        bitmapPoint.y = pointF.y - offset.y;
        return bitmapPoint;
    }

    /**
     * 是否点集在范围内
     */
    public final boolean isInsideBitmap(float x, float y) {
        // Bounds of the fitted bitmap in view coordinates; bitmap must be set, since its size is
        // read directly.
        RectF rect = new RectF();
        rect.left = offset.x;
        rect.top = offset.y;
        rect.right = rect.left + bitmap.getWidth();
        rect.bottom = rect.top + bitmap.getHeight();

        return rect.contains(x, y);
    }

    /**
     * Update view with measurement
     */
    public void showResult(double inputValue, String unit) {
        // Derives units per pixel from the selected edge, which must exist. E.g. the user types
        // 4.0 for an edge that GeometryUtils.distance measures as 200 pixels: scale is 0.02. The
        // highlight is dropped and the typed label is shown.
        pointSelected = false;
        showResult = true;
        this.unit = unit;

        PointF startPoint = points.get(selectedIndex);
        PointF endPoint;
        int endIndex = selectedIndex + 1;
        if (endIndex < points.size()) {
            endPoint = points.get(endIndex);
        } else {
            endIndex = 0;
            endPoint = points.get(endIndex);
        }
        double distance = GeometryUtils.distance(startPoint, endPoint);
        scale = inputValue / distance;

        this.inputValue = inputValue;
        invalidate();
    }

    /**
     * 是否可以回撤，还原使用
     */
    public boolean canUndo() {
        // Undo and redo are locked once closed, matching the guards inside undo and redo
        // themselves.
        return points.size() > 0 && !closed;
    }

    /**
     * 回撤一步
     */
    public void undo() {
        if (points.size() == 0 || closed) {
            return;
        }

        PointF lastPoint = points.remove(points.size() - 1);
        redoPoints.add(lastPoint);
        invalidate();
    }

    /**
     * 是否可以重做
     */
    public boolean canRedo() {
        return redoPoints.size() > 0 && !closed;
    }

    /**
     * 重做一步
     */
    public void redo() {
        if (redoPoints.size() == 0 || closed) {
            return;
        }

        PointF lastPoint = redoPoints.remove(redoPoints.size() - 1);
        points.add(lastPoint);
        invalidate();
    }

    /**
     * 清理所有数据
     */
    public void clear() {
        // Restores the drawing state but keeps scale, unit, selectedIndex and calculationMode as
        // they are.
        points.clear();
        redoPoints.clear();
        closed = false;
        showResult = false;
        pointSelected = false;
        invalidate();
    }

    /**
     * 完成测量
     */
    public void closeArea() {
        // Closes without the first-point tap and without calling onAreaClosed.
        closed = true;
        invalidate();
    }

    /**
     * 是否可以完成测量
     */
    public boolean canClose() {
        // Three vertices are the least that form an area, the same threshold handleTap uses for
        // snapping closed.
        return (points.size() > 2 && !closed);
    }

    /**
     * 是否可以删除点
     */

    public boolean canDeletePoint() {
        return (points.size() > 0 && !closed);
    }

    /**
     * 是否完成测量
     */
    public boolean isClosed() {
        return closed;
    }

    /**
     * 返回面积测量结果
     */
    public double getArea() {
        return area;
    }

    /**
     * 返回面积测量单位
     */
    public String getUnit() {
        return unit;
    }

    /**
     * 设置选中边的索引，并取消选中边的高亮
     */
    public void selectPoint(int index) {
        // Records which edge the typed value belongs to while turning off its highlight, unlike
        // selectPointAt, which highlights it.
        this.selectedIndex = index;
        pointSelected = false;
        invalidate();
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each dimension is resolved from its spec, with the screen width or height passed as the
        // size to resolve against.
        setMeasuredDimension(DisplayUtils.resolveSize(widthMeasureSpec, ScreenUtils.getScreenWidth()), DisplayUtils.resolveSize(heightMeasureSpec, ScreenUtils.getScreenHeight()));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewHeight = h;
        viewWidth = w;

        // Order matters: the bitmap is fitted first so the cache gets the fitted size; a null
        // bitmap here fails in initCacheCanvas.
        fitBitmap();
        initCacheCanvas();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Later steps paint over earlier ones. Edges are drawn after the vertex circles, so lines
        // cross them; the magnifier is last so its crop includes this frame's strokes.
        drawBitmap2(canvas);
        drawPolygon(canvas);
        drawPoints(canvas);
        drawEdges(canvas);
        drawPendingLine(canvas);
        drawMeasurements(canvas);
        drawMagnifier(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Touches outside the bitmap are consumed but ignored, so dragging off the image freezes
        // the magnifier at its last spot.
        if (!isInsideBitmap(event.getX(), event.getY())) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                updateTouchPoint(event);
                break;
            case MotionEvent.ACTION_UP:
                PointF touchPoint = new PointF();
                touchPoint.x = event.getX();
                touchPoint.y = event.getY();

                // A fresh PointF is stored per tap because handleTap keeps it in points; reusing
                // the shared touchPoint would move every stored vertex.
                selectPointAt(touchPoint);
                handleTap(touchPoint);
                break;
        }

        return true;
    }

    /**
     * 设置显示的bitmap
     */
    public void setBitmap(Bitmap bitmap) {
        // The bitmap is refitted here, but the cache is only rebuilt in onSizeChanged.
        this.bitmap = bitmap;
        fitBitmap();
        invalidate();
    }

    /**
     * 是否正在计算
     */
    public void setCalculation(boolean calculation) {
        // In calculation mode, edge selection is disabled and drawMeasurements adds all edge
        // lengths and the area.
        calculationMode = calculation;
        invalidate();
    }

    /**
     * 设置interaction listener
     */
    public void setOnTouchAreaPhotoViewListener(AreaTouchListener listener) {
        this.listener = listener;
    }

    /**
     * Listener的callback
     */
    public interface AreaTouchListener {
        void onPointSelected(int index);

        void onPointAdded(int currentSize);

        void onAreaClosed();
    }
}
