package app.aspect.advice

import android.view.View
import com.elvivan.implement_module_function.pack_mine.activity.MyCallShowPreviewActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// Runs the woven click body with the state captured at the join point.
class MyCallShowPreviewViewAdvice(os: Array<Any?>?) : AroundClosure(os) {
    /**
     * The three slots, in order, are the activity, the clicked view and the join point.
     */
    override fun run(os: Array<Any?>?): Any? {
        val state = this.state
        MyCallShowPreviewActivity.localOnClick(state[0] as MyCallShowPreviewActivity?, state[1] as View?,
            state[2] as JoinPoint?)
        // Null, because localOnClick returns no result.
        return null
    }
}
