package app.aspect.advice

import android.view.View
import com.elvivan.implement_module_function.pack_mine.activity.VIPCenterActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// Runs the woven click body with the state captured at the join point.
class VipCenterViewAdvice(os: Array<Any?>?) : AroundClosure(os) {
    /**
     * The click runs through localOnClick with the activity, the view and the join point, taken
     * from slots 0 to 2.
     */
    override fun run(os: Array<Any?>?): Any? {
        val state = this.state
        VIPCenterActivity.localOnClick(state[0] as VIPCenterActivity?, state[1] as View?, state[2] as JoinPoint?)
        return null
    }
}
