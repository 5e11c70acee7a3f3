package app.aspect.advice

import android.view.View
import com.elvivan.implement_module_function.pack_mine.activity.RemakeWallPagerActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// Runs the woven click body with the state captured at the join point.
class RemakeWallPagerViewAdvice(os: Array<Any?>?) : AroundClosure(os) {
    /**
     * Reads the activity, the view and the join point from slots 0 to 2; a value of the wrong type
     * fails the cast.
     */
    override fun run(os: Array<Any?>?): Any? {
        val state = this.state
        RemakeWallPagerActivity.executeClick(state[0] as RemakeWallPagerActivity?, state[1] as View?,
            state[2] as JoinPoint?)
        // Always null, since the click body returns nothing.
        return null
    }
}
