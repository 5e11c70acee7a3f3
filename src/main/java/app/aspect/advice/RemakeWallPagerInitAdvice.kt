package app.aspect.advice

import com.elvivan.implement_module_function.pack_mine.activity.RemakeWallPagerActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// Runs the woven method body with the state captured at the join point.
class RemakeWallPagerInitAdvice(os: Array<Any?>?) : AroundClosure(os) {
    /**
     * The os argument is ignored, and only the constructor state is used: slot 0 is the activity,
     * slot 1 the join point.
     */
    override fun run(os: Array<Any?>?): Any? {
        val state = this.state
        RemakeWallPagerActivity.openCameraForWallPaperBody(state[0] as RemakeWallPagerActivity?, state[1] as JoinPoint?)
        return null
    }
}
