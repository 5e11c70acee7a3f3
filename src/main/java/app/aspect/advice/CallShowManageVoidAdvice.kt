package app.aspect.advice

import com.elvivan.implement_module_function.pack_mine.activity.CallShowManageActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// Runs the woven method body with the state captured at the join point.
class CallShowManageVoidAdvice(os: Array<Any?>?) : AroundClosure(os) {
    /**
     * The os argument is ignored; state carries the activity in slot 0 and the join point in slot
     * 1.
     */
    override fun run(os: Array<Any?>?): Any? {
        val state = this.state
        CallShowManageActivity.checkWriteSettingsAndNavigateBody(state[0] as CallShowManageActivity?, state[1] as JoinPoint?)
        return null
    }
}
