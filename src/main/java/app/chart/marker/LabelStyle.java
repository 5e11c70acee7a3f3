/*
 * Immutable holder of ten text-label settings, all public final fields set once in a constructor;
 * the one-argument constructor fills everything except the font name with fixed minimum values.
 */
package app.chart.marker;

public final class LabelStyle {
    public final String fontName;
    public final float fontSize;
    public final float lineHeight;
    public final int fontWeight;
    public final int maxLines;
    public final float paddingTop;
    public final float paddingBottom;
    public final int color;
    public final float alpha;
    public final int gravity;

    /**
     * Every field except fontName gets the most negative value of its type: -Float.MAX_VALUE for
     * the five floats and Integer.MIN_VALUE for the four ints.
     */
    public LabelStyle(String fontName) {
        this(fontName, -Float.MAX_VALUE, -Float.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, -Float.MAX_VALUE,
                -Float.MAX_VALUE,
                Integer.MIN_VALUE, -Float.MAX_VALUE, Integer.MIN_VALUE);
    }

    public LabelStyle(String fontName, float fontSize, float lineHeight, int fontWeight, int maxLines,
            float paddingTop, float paddingBottom,
            int color, float alpha, int gravity) {
        this.fontName = fontName;
        this.fontSize = fontSize;
        this.lineHeight = lineHeight;
        this.fontWeight = fontWeight;
        this.maxLines = maxLines;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
        this.color = color;
        this.alpha = alpha;
        this.gravity = gravity;
    }
}
