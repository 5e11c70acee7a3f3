package app.aspect.advice

import com.elvivan.implement_module_function.pack_mine.activity.RemakeWallPagerActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.internal.Conversions

// Runs the woven method body with the state captured at the join point.
class RemakeWallPagerIntAdvice(os: Array<Any?>?) : AroundClosure(os) {
    /**
     * Slot 1 holds a boxed int; Conversions.intValue unboxes it before the call, so the slot must
     * hold a number.
     */
    override fun run(os: Array<Any?>?): Any? {
        val state = this.state
        RemakeWallPagerActivity.showDeleteConfirmDialogBody(state[0] as RemakeWallPagerActivity?,
            Conversions.intValue(state[1]), state[2] as JoinPoint?)
        // The woven body returns nothing, so the closure always yields null.
        return null
    }
}
