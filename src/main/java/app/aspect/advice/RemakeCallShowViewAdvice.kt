package app.aspect.advice

import android.view.View
import com.elvivan.implement_module_function.pack_mine.activity.RemakeCallShowActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// Runs the woven click body with the state captured at the join point.
class RemakeCallShowViewAdvice(os: Array<Any?>?) : AroundClosure(os) {
    /**
     * Slots hold the activity, the clicked view and the join point, in the order they were
     * captured.
     */
    override fun run(os: Array<Any?>?): Any? {
        val state = this.state
        RemakeCallShowActivity.processViewClick(state[0] as RemakeCallShowActivity?, state[1] as View?, state[2] as JoinPoint?)
        // No result comes back from the click body, so this returns null.
        return null
    }
}
