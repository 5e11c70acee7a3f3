package app.aspect.advice

import com.elvivan.implement_module_function.pack_mine.activity.RemakeCallShowActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.internal.Conversions

// Runs the woven method body with the state captured at the join point.
class RemakeCallShowBooleanAdvice(os: Array<Any?>?) : AroundClosure(os) {
    /**
     * Slot 1 is unwrapped from a boxed boolean by Conversions.booleanValue; slot 2 must be the
     * join point.
     */
    override fun run(os: Array<Any?>?): Any? {
        val state = this.state
        RemakeCallShowActivity.buildCallShowWarningDialogBody(state[0] as RemakeCallShowActivity?,
            Conversions.booleanValue(state[1]), state[2] as JoinPoint?)
        // The body returns nothing, so null is returned.
        return null
    }
}
