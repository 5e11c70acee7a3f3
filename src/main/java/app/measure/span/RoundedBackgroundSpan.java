/*
 * Draws text on a rounded rectangle of one color that fills the line from top to bottom, with the
 * width of a "t" as padding on each side.
 */
package app.measure.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.style.ReplacementSpan;

public class RoundedBackgroundSpan extends ReplacementSpan {
    public static final float CORNER_RADIUS = 10f;

    public Drawable background;
    public int spanWidth;
    public float textPadding;

    public RoundedBackgroundSpan(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(CORNER_RADIUS);
        this.background = drawable;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        background.setBounds((int) x, top, (int) x + spanWidth, bottom);
        background.draw(canvas);
        canvas.drawText(text, start, end, x + textPadding, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        // draw reuses textPadding and spanWidth from the latest getSize call; e.g. text 100 wide
        // with a 6-wide "t" gives a 112-wide box and text starting at x + 6.
        textPadding = paint.measureText("t");
        spanWidth = (int) (paint.measureText(text, start, end) + textPadding * 2);
        return spanWidth;
    }
}
