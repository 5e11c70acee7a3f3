package app.aspect.advice

import com.elvivan.implement_module_function.pack_mine.activity.MyWallPagerPreviewActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// Runs the woven method body with the state captured at the join point.
class WallPagerPreviewVoidAdvice(os: Array<Any?>?) : AroundClosure(os) {
    /**
     * Uses the captured state rather than os: slot 0 is the activity and slot 1 the join point.
     */
    override fun run(os: Array<Any?>?): Any? {
        val state = this.state
        MyWallPagerPreviewActivity.setWallBitmapBody(state[0] as MyWallPagerPreviewActivity?, state[1] as JoinPoint?)
        return null
    }
}
