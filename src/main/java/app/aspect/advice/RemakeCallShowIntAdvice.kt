package app.aspect.advice

import com.elvivan.implement_module_function.pack_mine.activity.RemakeCallShowActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.internal.Conversions

// Runs the woven method body with the state captured at the join point.
class RemakeCallShowIntAdvice(os: Array<Any?>?) : AroundClosure(os) {
    /**
     * Slot 1 is a boxed int, unwrapped by Conversions.intValue; the other slots are the activity
     * and the join point.
     */
    override fun run(os: Array<Any?>?): Any? {
        val state = this.state
        RemakeCallShowActivity.showDeleteCallShowDialogBody(state[0] as RemakeCallShowActivity?,
            Conversions.intValue(state[1]), state[2] as JoinPoint?)
        // Always null, because the body returns nothing.
        return null
    }
}
