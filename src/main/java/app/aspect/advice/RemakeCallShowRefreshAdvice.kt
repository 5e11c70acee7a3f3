package app.aspect.advice

import com.elvivan.implement_module_function.pack_mine.activity.RemakeCallShowActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// Runs the woven method body with the state captured at the join point.
class RemakeCallShowRefreshAdvice(os: Array<Any?>?) : AroundClosure(os) {
    /**
     * Slot 0 is the activity and slot 1 the join point, taken from the state captured at
     * construction.
     */
    override fun run(os: Array<Any?>?): Any? {
        val state = this.state
        RemakeCallShowActivity.openCameraForCallShowBody(state[0] as RemakeCallShowActivity?, state[1] as JoinPoint?)
        return null
    }
}
