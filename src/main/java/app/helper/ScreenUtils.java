/*
 * Derives physical screen measures from display metrics. It computes a diagonal in inches once and
 * caches it, derives pixels per inch from that diagonal, and builds pixel-to-millimetre
 * conversions on top. It also provides a measure-spec sizing helper.
 */
package app.helper;

import android.content.res.Resources;
import android.view.View;

import java.math.BigDecimal;

public class ScreenUtils {
    public static float getScreenDpi() {
        double ssi = getScreenDiagonalInches();
        int hh = Resources.getSystem().getDisplayMetrics().widthPixels;
        int vv = Resources.getSystem().getDisplayMetrics().heightPixels;
        // This simplifies to sqrt(w²+h²)/diagonal. For 1080×1920 at 5.5 inches, sqrt(4852800) is
        // about 2202.9, giving about 400.5.
        double ppi = hh / Math.sqrt((double) hh * hh * ssi * ssi / ((double) hh * hh + (double) vv * vv));
        return (float) ppi;
    }

    /**
     * 数据四舍五入
     */
    public static double roundTo(double n, int scale) {
        BigDecimal b1 = new BigDecimal(n);
        return b1.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Zero means not yet computed. A failed computation leaves it at zero, so the next call tries
     * again.
     */
    public static double cachedDiagonal;

    /**
     * 获取屏幕对角线尺寸(inches)
     */
    public static double getScreenDiagonalInches() {
        if (cachedDiagonal != 0) return cachedDiagonal;
        try {
            // Width in inches from the x dpi, height from the y dpi.
            float size = (float) com.blankj.utilcode.util.ScreenUtils.getScreenWidth() / com.blankj.utilcode.util.ScreenUtils.getScreenXDpi() * ((float) com.blankj.utilcode.util.ScreenUtils.getScreenWidth() / com.blankj.utilcode.util.ScreenUtils.getScreenXDpi()) + (float) com.blankj.utilcode.util.ScreenUtils.getScreenHeight() / com.blankj.utilcode.util.ScreenUtils.getScreenYDpi() * ((float) com.blankj.utilcode.util.ScreenUtils.getScreenHeight() / com.blankj.utilcode.util.ScreenUtils.getScreenYDpi());
            cachedDiagonal = Math.sqrt(size);
            // The cached value ends up rounded to one decimal; for example, 5.46 becomes 5.5.
            return cachedDiagonal = roundTo(cachedDiagonal, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cachedDiagonal;
    }

    public static int pxToMm(int n) {
        float d = getScreenDpi();
        // The result is truncated: at 400 ppi, 100 px is 0.25 inch, or 6.35 mm, which returns as
        // 6.
        return (int) ((n / d) * 25.4f);
    }

    public static int mmToPx(int n) {
        float d = getScreenDpi();
        // At 400 ppi, 10 mm is about 157.5 px, which truncates to 157.
        return (int) ((n / 25.4f) * d);
    }

    public static int resolveSize(int measuredSpec, int size) {
        int result = size;
        int specMode = View.MeasureSpec.getMode(measuredSpec);
        int specSize = View.MeasureSpec.getSize(measuredSpec);
        // UNSPECIFIED keeps the requested size. AT_MOST caps it: a size of 300 under a limit of
        // 200 gives 200.
        if (specMode == View.MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == View.MeasureSpec.AT_MOST) {
            result = Math.min(size, specSize);
        }
        return result;
    }
}
