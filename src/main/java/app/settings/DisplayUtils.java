/*
 * Converts between pixels and millimetres using a physical DPI derived from the screen diagonal,
 * and resolves a View measure spec against a default size. getScreenInches computes the diagonal
 * and caches it in the static density field. getDpi turns it into pixels per inch, which pxToMm
 * and the mm-to-px methods scale by 25.4 mm per inch.
 */
package app.settings;

import com.blankj.utilcode.util.ScreenUtils;

import android.content.res.Resources;
import android.view.View;

import java.math.BigDecimal;

public class DisplayUtils {
    public static int pxToMm(int pxSize) {
        float dpi = getDpi();
        // E.g. 320 px at 160 dpi is 2 inches, 50.8 mm, truncated to 50.
        return (int) (((float)pxSize/dpi)*25.4f);
    }


    public static float getDpi() {
        double inchesL = getScreenInches();
        int widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
        int heightPixels = Resources.getSystem().getDisplayMetrics().heightPixels;
        double widthP = widthPixels;
        // Simplifies to sqrt(w²+h²)/inches, the pixels per inch along the diagonal: 1080x1920 on
        // 5.0 inches gives about 440.6; a diagonal of 0 gives infinity.
        double dpi = widthP / Math.sqrt(inchesL * inchesL * widthP * widthP / (widthPixels * widthPixels + heightPixels * heightPixels));
        return (float) dpi;
    }

    public static double  density = 0;

    public static double getScreenInches() {
        // Cached after the first success; a failure leaves density at 0, so the next call tries
        // again.
        if(density!=0){
            return density;
        }
        double diagonalPixels;
        try {
            int widthPixels = ScreenUtils.getScreenWidth();
            int heightPixels = ScreenUtils.getScreenHeight();
            // Width and height in inches from each axis's DPI, combined by Pythagoras and rounded
            // to one decimal.
            diagonalPixels = Math.sqrt(((float) widthPixels / ScreenUtils.getScreenXDpi() * ((float) widthPixels / ScreenUtils.getScreenXDpi())) + ((float) heightPixels / ScreenUtils.getScreenYDpi() * ((float) heightPixels / ScreenUtils.getScreenYDpi())));
            double yinchi_ = roundTo(diagonalPixels,1);
            density = yinchi_;
            return density;
        }catch (Exception e){
            e.printStackTrace();
        }
        return density;
    }

    public static double roundTo(double value, int scale) {
        BigDecimal bigDecimal = new BigDecimal(value);
        // new BigDecimal(double) keeps the exact binary value, so 2.25 rounds to 2.3 but 2.15,
        // stored just below, rounds to 2.1.
        bigDecimal = bigDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.doubleValue();
    }


    /**
     * EXACTLY returns the spec size, AT_MOST the smaller of the default and the spec size, and
     * UNSPECIFIED the default.
     */
    public static int resolveSize(int measureSpec, int defaultSize) {
        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);
        if (mode == View.MeasureSpec.EXACTLY) {
            return size;
        } else if (mode == View.MeasureSpec.AT_MOST) {
            return Math.min(defaultSize, size);
        } else {
            return defaultSize;
        }
    }
    public static int intMmToPx(int intSize) {
        // E.g. 10 mm at 254 dpi is 100 px; any fraction is truncated.
        int pxSize = (int) ((intSize/25.4f)*getDpi());
        return pxSize;
    }
    public static int floatMmToPx(float floatSize) {
        int pxSize = (int) ((floatSize/25.4f)*getDpi());
        return pxSize;
    }
}
