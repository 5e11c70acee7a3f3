package app.aspect.advice

import android.view.View
import com.elvivan.implement_module_function.pack_mine.activity.MyWallPagerPreviewActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// Runs the woven click body with the state captured at the join point.
class WallPagerPreviewViewAdvice(os: Array<Any?>?) : AroundClosure(os) {
    /**
     * Reads the slots fixed when the join point was woven, not the os argument: 0 is the activity,
     * 1 the clicked view, 2 the join point.
     */
    override fun run(os: Array<Any?>?): Any? {
        val state = this.state
        MyWallPagerPreviewActivity.onClickBody(state[0] as MyWallPagerPreviewActivity?, state[1] as View?,
            state[2] as JoinPoint?)
        // Null is returned because the click body returns nothing.
        return null
    }
}
