package app.aspect.advice

import android.view.View
import com.elvivan.implement_module_function.pack_mine.activity.VIPCenterFirstActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// Runs the woven click body with the state captured at the join point.
class VipFirstViewAdvice(os: Array<Any?>?) : AroundClosure(os) {
    /**
     * Slot 0 must hold a VIPCenterFirstActivity or null; any other type throws ClassCastException
     * when cast.
     */
    override fun run(os: Array<Any?>?): Any? {
        val state = this.state
        VIPCenterFirstActivity.localOnClick(state[0] as VIPCenterFirstActivity?, state[1] as View?, state[2] as JoinPoint?)
        return null
    }
}
