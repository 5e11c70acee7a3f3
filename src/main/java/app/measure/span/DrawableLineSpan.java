package app.measure.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.LineHeightSpan;
import android.text.style.ReplacementSpan;

/**
 * Draws a drawable along the bottom of the replaced text on a shortened line.
 */

public class DrawableLineSpan extends ReplacementSpan implements LineHeightSpan {

    public Drawable image;
    public int width;
    public int height;

    public DrawableLineSpan(Drawable background, int width, int height) {
        this.height = height;
        this.width = width;
        this.image = background;
    }

    // Shrinks the line's font metrics to a third.
    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight,
                             Paint.FontMetricsInt fm) {
        // Integer division truncates, so for example a top of -28 becomes -9.
        fm.top /= 3;
        fm.ascent /= 3;
        fm.bottom /= 3;
        fm.descent /= 3;
    }

    // The span is as wide as the text it replaces.
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return (int) paint.measureText(text, start, end);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        // Only the drawable is drawn, never the text. Its size comes from the constructor, not
        // from getSize, and its bottom edge is aligned to the line bottom.
        image.setBounds((int) x, bottom - height, (int) x + width, bottom);
        image.draw(canvas);
    }

}
