/*
 * Replaces a list item's text with a bullet or label plus the text, indented by nesting level.
 * getSize stores spanWidth, which draw reads to place the marker and offset the text, so getSize
 * must run first. A positive num yields a text label; otherwise a circle or square marker is
 * drawn.
 */
package app.measure.span;

import android.annotation.TargetApi;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.text.style.ReplacementSpan;

import format.ListNumbering;

public class NumberedBulletSpan extends ReplacementSpan {

    public static final int BULLET_RADIUS = 6;
    public static final int TEXT_GAP = 40;
    public static final int LEFT_MARGIN = 40;

    public int spanWidth;
    public final String label;
    public final int color;
    public static Path CIRCLE_PATH;
    public static Path SQUARE_PATH;
    public int level;

    /**
     * Constructor
     *
     * @param gapWidth nesting level of the list item.
     * @param color    the color of the bullet or label.
     */
    public NumberedBulletSpan(int gapWidth, int color, int num) {
        super();
        this.color = color;
        this.level = gapWidth;
        // Level 1 uses toRomanString(num), level 2 and deeper use toAlphaString(num - 1), and
        // level 0 or below uses the plain number, each with a trailing period.
        if (num > 0) {
            if (level == 1) {
                this.label = ListNumbering.toRomanString(num) + ".";
            } else if (level >= 2) {
                label = ListNumbering.toAlphaString(num - 1) + ".";
            } else {
                label = num + ".";
            }
        } else {
            label = null;
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int oldcolor = paint.getColor();
        paint.setColor(color);
        if (label != null) {
            canvas.drawText(label, x + LEFT_MARGIN, y, paint);
        } else {
            Paint.Style oldStyle = paint.getStyle();
            if (level == 1) {
                paint.setStyle(Paint.Style.STROKE);
            } else {
                paint.setStyle(Paint.Style.FILL);
            }
            // Only the hardware path picks the shape: squares at level 2 and above, circles of
            // radius 7.2 otherwise; the software path always draws a circle of radius 6.
            if (canvas.isHardwareAccelerated()) {
                Path bulletPath = null;
                if (level >= 2) {
                    if (SQUARE_PATH == null) {
                        SQUARE_PATH = new Path();
                        SQUARE_PATH.addRect(-BULLET_RADIUS * 1.2f, -BULLET_RADIUS * 1.2f, BULLET_RADIUS * 1.2f, BULLET_RADIUS * 1.2f, Path.Direction.CW);
                    }
                    bulletPath = SQUARE_PATH;
                } else {
                    if (CIRCLE_PATH == null) {
                        CIRCLE_PATH = new Path();
                        CIRCLE_PATH.addCircle(0.0f, 0.0f, BULLET_RADIUS * 1.2f, Path.Direction.CW);
                    }
                    bulletPath = CIRCLE_PATH;
                }

                canvas.save();
                // The marker centre sits LEFT_MARGIN before the text, halfway down the line; level
                // 1 without a label gives spanWidth 144, so the centre is at x + 104.
                canvas.translate(x + spanWidth - LEFT_MARGIN, (top + bottom) / 2.0f);
                canvas.drawPath(bulletPath, paint);
                canvas.restore();
            } else {
                canvas.drawCircle(x + spanWidth - LEFT_MARGIN, (top + bottom) / 2.0f, BULLET_RADIUS, paint);
            }
            paint.setStyle(oldStyle);
        }

        canvas.drawText(text, start, end, x + spanWidth, y, paint);
        paint.setColor(oldcolor);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        if (label == null) {
            // Without a label each level adds 52, e.g. level 0 gives 92; with a label the margin
            // plus label width repeats level + 1 times, e.g. a 20-wide label at level 1 gives (40
            // + 20) * 2 + 40 = 160.
            spanWidth = LEFT_MARGIN + (level + 1) * 52;
        } else {
            spanWidth = (int) ((LEFT_MARGIN + paint.measureText(label)) * (level + 1) + LEFT_MARGIN);
        }
        return (int)(spanWidth + paint.measureText(text, start, end));
    }
}
