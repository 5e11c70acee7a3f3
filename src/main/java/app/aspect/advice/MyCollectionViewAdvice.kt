package app.aspect.advice

import android.view.View
import com.elvivan.implement_module_function.pack_mine.activity.MyCollectionActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// Runs the woven click body with the state captured at the join point.
class MyCollectionViewAdvice(os: Array<Any?>?) : AroundClosure(os) {
    /**
     * Slot 1 is the clicked view, passed on as is; null is allowed by the cast.
     */
    override fun run(os: Array<Any?>?): Any? {
        val state = this.state
        MyCollectionActivity.processBackClick(state[0] as MyCollectionActivity?, state[1] as View?, state[2] as JoinPoint?)
        // Nothing is returned from the click handling, so this is null.
        return null
    }
}
