package animation

import android.animation.Animator
import android.view.View

/**
 * Creates the animators to play on the given view.
 */
public interface ViewAnimator {
    /**
     * Returns every animator to start together for one view.
     */
    fun createAnimators(target: View): Array<Animator>
}
