/*
 * Scales all four font metrics of each line it covers by scale; each int result is truncated, so
 * ascent -25 at 1.5 becomes -37.
 */
package app.measure.span;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public class ScaleLineHeightSpan implements LineHeightSpan {

    public float scale;

    public ScaleLineHeightSpan(float scale) {
        this.scale = scale;
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight,
                             Paint.FontMetricsInt fm) {
        fm.ascent *= scale;
        fm.top *= scale;

        fm.descent *= scale;
        fm.bottom *= scale;
    }
}
