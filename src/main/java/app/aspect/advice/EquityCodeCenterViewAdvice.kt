package app.aspect.advice

import android.view.View
import com.elvivan.implement_module_function.pack_mine.activity.EquityCodeCenterActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// Runs the woven click body with the state captured at the join point.
class EquityCodeCenterViewAdvice(os: Array<Any?>?) : AroundClosure(os) {
    /**
     * Slots hold the activity, the view and the join point; changing their order breaks the casts.
     */
    override fun run(os: Array<Any?>?): Any? {
        val state = this.state
        EquityCodeCenterActivity.processSubmitClick(state[0] as EquityCodeCenterActivity?, state[1] as View?,
            state[2] as JoinPoint?)
        // Null, because the submit body returns nothing.
        return null
    }
}
