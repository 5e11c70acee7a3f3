package app.aspect.advice

import com.elvivan.implement_module_function.pack_mine.activity.RemakeWallPagerActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// Runs the woven method body with the state captured at the join point.
class RemakeWallPagerRefreshAdvice(os: Array<Any?>?) : AroundClosure(os) {
    /**
     * Slot 0 is the activity and slot 1 the join point; a value of the wrong type throws
     * ClassCastException.
     */
    override fun run(os: Array<Any?>?): Any? {
        val state = this.state
        RemakeWallPagerActivity.startCropBody(state[0] as RemakeWallPagerActivity?, state[1] as JoinPoint?)
        return null
    }
}
