/*
 * Derives text height from a Paint's font metrics, top to bottom.
 */
package graphics;

import android.graphics.Paint;

public class PaintUtils {
    /**
     * 获取文字高度
     */
    public static float getTextHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.bottom - fm.top;
    }
}
