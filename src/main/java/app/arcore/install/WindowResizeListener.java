/*
 * Resizes the install activity's window on each animation frame, blending width and height
 * linearly from their own start values to one common end size.
 */
package app.arcore.install;

import android.animation.ValueAnimator;
import android.view.Window;

import com.google.ar.core.InstallActivity;

/**
 * Animator adapter to resize the window.
 */
public final class WindowResizeListener implements ValueAnimator.AnimatorUpdateListener {

    public final int widthStart;
    public final int sizeEnd;
    public final int heightStart;
    public final InstallActivity activity;

    /**
     * Argument order is width start, end size, height start; swapping them resizes the wrong
     * dimension.
     */
    public WindowResizeListener(InstallActivity activity, int widthStart, int sizeEnd, int heightStart) {
        this.widthStart = widthStart;
        this.sizeEnd = sizeEnd;
        this.heightStart = heightStart;
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Interpolate width and height from their start values towards the end size.
        float countMinusAnimatedFraction = 1.0f - animation.getAnimatedFraction();
        // At fraction 0.25 with heightStart 400 and sizeEnd 100: 400*0.75 + 100*0.25 = 325; at
        // fraction 1 both dimensions reach sizeEnd.
        float newHeight = (this.heightStart * countMinusAnimatedFraction) + (this.sizeEnd * animation.getAnimatedFraction());
        float newWidth = (this.widthStart * countMinusAnimatedFraction) + (this.sizeEnd * animation.getAnimatedFraction());
        Window window = this.activity.getWindow();
        // The int cast truncates, so 325.9 becomes 325.
        window.setLayout((int) newWidth, (int) newHeight);
        this.activity.getWindow().getDecorView().refreshDrawableState();
    }
}
