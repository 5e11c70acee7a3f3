package app.aspect.advice

import android.view.View
import com.elvivan.implement_module_function.pack_mine.activity.CallShowManageActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// Runs the woven click body with the state captured at the join point.
class CallShowManageViewAdvice(os: Array<Any?>?) : AroundClosure(os) {
    /**
     * The declared exception matters only to Java callers; the body shown throws nothing itself.
     */
    @Throws(NoSuchMethodException::class)
    override fun run(os: Array<Any?>?): Any? {
        // Slot order is activity, view, join point; a null slot passes through the nullable casts.
        val state = this.state
        CallShowManageActivity.onClickBody(state[0] as CallShowManageActivity?, state[1] as View?, state[2] as JoinPoint?)
        return null
    }
}
