package app.aspect.advice

import com.elvivan.implement_module_function.pack_mine.activity.RemakeWallPagerActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.internal.Conversions

// Runs the woven method body with the state captured at the join point.
class RemakeWallPagerBooleanAdvice(os: Array<Any?>?) : AroundClosure(os) {
    /**
     * Slot 1 holds a boxed boolean, which Conversions.booleanValue unwraps; slot 0 is the activity
     * and slot 2 the join point.
     */
    override fun run(os: Array<Any?>?): Any? {
        val state = this.state
        RemakeWallPagerActivity.buildWarningDialogBody(state[0] as RemakeWallPagerActivity?,
            Conversions.booleanValue(state[1]), state[2] as JoinPoint?)
        // Always null, since the body it runs returns nothing.
        return null
    }
}
