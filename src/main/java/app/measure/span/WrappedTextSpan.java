/*
 * Replaces its text with a rounded box maxWidth wide and draws the given texts inside it, wrapped
 * onto stacked lines. getSize splits every text into character ranges once, when it gets font
 * metrics; chooseHeight then reads those ranges to grow the line, and draw walks them, so both
 * depend on getSize having run first. The span's own text is never drawn.
 */
package app.measure.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.style.LineHeightSpan;
import android.text.style.ReplacementSpan;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class WrappedTextSpan extends ReplacementSpan implements LineHeightSpan {

    public static final float CORNER_RADIUS = 10f;
    public static final int PADDING = 30;

    public int maxWidth;

    public Drawable background;

    public CharSequence[] texts;

    public List<Pair<Integer, Integer>> lineRanges;
    public int baseline;
    public int lineHeight;

    public WrappedTextSpan(int maxWidth, int color, CharSequence... texts) {
        this.maxWidth = maxWidth;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(CORNER_RADIUS);
        this.background = drawable;
        this.texts = texts;
    }

    // Grows the line from the suggested end until the text no longer fits or the limits are hit.
    public final int findLineEnd(CharSequence text, int start, int end, int suggestion,
                            int maxPosThreshold, Paint paint) {
        // Scans upward only: if the text up to suggestion already reaches the width limit it
        // returns suggestion - 1, otherwise it stops at the last index that fits, at end or at
        // maxPosThreshold.
        if (suggestion > end) return end;
        for (int i = suggestion; ; i++) {
            if (paint.measureText(text, start, i) >= maxWidth - PADDING * 2) {
                return i - 1;
            }
            if (i + 1 > end || i + 1 > maxPosThreshold) {
                return i;
            }
        }
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight,
                             Paint.FontMetricsInt fm) {
        int size = lineRanges.size();
        // The line keeps its own height and gains one more per range; with top -40, bottom 10 and
        // three ranges, height is 50 and bottom becomes 160.
        int height = fm.bottom - fm.top;
        this.lineHeight = height;
        baseline = -fm.top;
        fm.ascent = fm.top;
        fm.descent = fm.bottom = fm.bottom + size * height;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top,
                     int y, int bottom, Paint paint) {

        background.setBounds((int) x, top, (int) x + maxWidth, bottom);
        background.draw(canvas);

        float currentX = x + PADDING;
        // The first baseline starts half a line below the top, e.g. top 0 with top metric -40 and
        // height 50 gives 65; text starts at x + 60.
        int currentBaseline = baseline + lineHeight / 2 + top;
        int index = 0;
        for (Pair<Integer, Integer> lineRange : lineRanges) {
            CharSequence text1 = texts[index];
            canvas.drawText(text1, lineRange.first, lineRange.second, currentX + PADDING,
                    currentBaseline, paint);
            // Ranges are stored text after text, so reaching the end of the current text moves on
            // to the next one.
            if (lineRange.second >= text1.length()) {
                index++;
            }
            currentBaseline += lineHeight;
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        if (fm != null && lineRanges == null) {
            lineRanges = new ArrayList<>();
            for (CharSequence s : texts) {
                List<Pair<Integer, Integer>> pairs = splitLines(s, 0, s.length(), paint);
                lineRanges.addAll(pairs);
            }
        }
        return maxWidth;
    }

    public final List<Pair<Integer, Integer>> splitLines(CharSequence text, int start, int end,
                                                    Paint paint) {
        List<Pair<Integer, Integer>> list = new ArrayList<>();

        int endOfFirstLine = findFitEnd(text, start, end, paint);
        list.add(new Pair<>(start, endOfFirstLine));

        int sizeOfPreviousLine = endOfFirstLine;
        while (endOfFirstLine < end) {
            // Guesses that the new line is as long as the previous one and searches from 4 before
            // to at most 4 after that guess; a first line of 20 characters gives 36 to 44.
            int suggestion = sizeOfPreviousLine + endOfFirstLine;
            int lineEnd = findLineEnd(text, endOfFirstLine, end, suggestion - 4, suggestion + 4,
                    paint);
            sizeOfPreviousLine = lineEnd - endOfFirstLine;
            list.add(new Pair<>(endOfFirstLine, lineEnd));
            endOfFirstLine = lineEnd;
        }
        return list;
    }

    public final int findFitEnd(CharSequence text, int start, int end, Paint paint) {
        for (int i = start; ; i++) {
            // Returns the index before the first prefix that reaches maxWidth minus both paddings,
            // or end when the rest fits.
            if (paint.measureText(text, start, i) >= maxWidth - PADDING * 2) {
                return i - 1;
            }
            if (i + 1 > end) {
                return i;
            }
        }
    }
}
