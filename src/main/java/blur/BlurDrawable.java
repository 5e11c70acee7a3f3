/*
 * Draws a blurred backdrop through a DrawFunctor when the canvas is hardware accelerated and
 * drawing is enabled, and otherwise fills its bounds with a transparent paint. Setters write into
 * one shared BlurConfig and then call postInvalidate, so the change shows on the next frame. The
 * functor reads that config back through applyBlur while drawing. After the functor's first
 * callback switches drawing off, every draw takes the fallback rectangle until enable is called.
 */
package blur;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.ColorInt;

import com.hoko.blur.opengl.functor.DrawFunctor;

import dagger.hilt.internal.Preconditions;

import config.BlurConfig;

public class BlurDrawable extends Drawable {
    public static final int MODE_ZERO = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public Paint paint;
    public BlurConfig config = new BlurConfig.Builder().resetConfig();

    /**
     * Static, so every instance shares it; it is bound to the main looper, so posted invalidations
     * run on the UI thread whatever thread posted them.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Volatile so that a write from the functor callback or another thread is seen by the next
     * draw.
     */
    public volatile boolean enabled = true;

    /**
     * The first callback ignores its int and sets enabled to false before requesting a redraw. The
     * second passes the GL info and flag straight to config.applyBlur, so blur settings are read
     * at draw time.
     */
    public DrawFunctor functor = new DrawFunctor(new DrawFunctor.ilIlIlliliillI1I_2() {
        @Override
        public void ilIlIlliliillI1I(int value) {
            enabled = false;
            postInvalidate();
        }

        @Override
        public void IllIIl1II1(DrawFunctor.GLInfo glInfo, boolean counterCreate) {
            config.applyBlur(glInfo, counterCreate);
        }
    });

    public BlurDrawable() {
        paint = new Paint();
        paint.setColor(Color.TRANSPARENT);
    }

    @Override
    public int getOpacity() {
        // alpha starts at the int default 0, so this reports TRANSLUCENT until setAlpha(255) is
        // called; any other value such as 254 also gives TRANSLUCENT.
        return alpha == 255 ? PixelFormat.OPAQUE : PixelFormat.TRANSLUCENT;
    }

    public void setOnlyDirtyRegion(boolean isSet) {
        functor.onlyDirtyRegion(isSet);
        postInvalidate();
    }

    /**
     * Neither enable nor disable requests a redraw, so the new state only takes effect on the next
     * draw triggered elsewhere.
     */
    public void enable() {
        this.enabled = true;
    }

    public void disable() {
        this.enabled = false;
    }

    public void setAmount(float amount) {
        config.setAmount(amount);
        postInvalidate();
    }

    public float getAmount() {
        return config.getAmount();
    }

    public int getConfigCount() {
        return config.getConfigCount();
    }

    public int getConfigValue() {
        return config.getConfigValue();
    }

    public void setConfigValue(int value) {
        config.setConfigValue(value);
        postInvalidate();
    }

    public void setConfigIndex(int index) {
        config.setConfigIndex(index);
        postInvalidate();
    }

    public void setColor(@ColorInt int color) {
        config.setColor(color);
        postInvalidate();
    }

    @ColorInt
    public int getColor() {
        return config.getColor();
    }

    public float getMixPercent() {
        return config.getMixPercent();
    }

    public void setMixPercent(float mixPercent) {
        // Both bounds are inclusive, so 0 and 1.0 pass, while a value such as 1.5 fails the check
        // before config changes.
        Preconditions.checkArgument(mixPercent <= 1.0f && mixPercent >= 0.0f, "set 0 <= mixPercent <= 1.0f");
        config.setMixPercent(mixPercent);
        postInvalidate();
    }

    /**
     * Unlike the setters, this does not invalidate.
     */
    public void resetConfig() {
        config.resetConfig();
    }

    // Invalidates directly on the main thread, otherwise posts the invalidation to it.
    public final void postInvalidate() {
        // myLooper is null on a thread without a looper, and that case falls through to posting on
        // the main handler.
        Looper looper = Looper.myLooper();
        if (looper != null && looper.equals(Looper.getMainLooper())) {
            invalidateSelf();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    invalidateSelf();
                }
            });
        }
    }

    public int alpha;

    @Override
    @Deprecated
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        postInvalidate();
    }

    /**
     * The filter is neither stored nor applied.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public void draw(Canvas canvas) {
        // Software canvases cannot run the functor, so they, like a disabled drawable, get only
        // the transparent rectangle.
        if (!canvas.isHardwareAccelerated() || !enabled) {
            canvas.drawRect(getBounds(), paint);
            return;
        }
        // A false result from the functor also falls back to the plain rectangle, so something is
        // drawn on every call.
        boolean doDraw = functor.doDraw(canvas);
        if (!doDraw) {
            canvas.drawRect(getBounds(), paint);
        }
    }
}
