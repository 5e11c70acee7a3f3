package app.aspect.advice

import com.elvivan.implement_module_function.pack_mine.activity.RemakeWallPagerActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// Runs the woven method body with the state captured at the join point.
class RemakeWallPagerVoidAdvice(os: Array<Any?>?) : AroundClosure(os) {
    /**
     * The os argument is ignored; slot 0 is the activity and slot 1 the join point.
     */
    override fun run(os: Array<Any?>?): Any? {
        val state = this.state
        RemakeWallPagerActivity.showGalleryOrCameraBody(state[0] as RemakeWallPagerActivity?, state[1] as JoinPoint?)
        return null
    }
}
