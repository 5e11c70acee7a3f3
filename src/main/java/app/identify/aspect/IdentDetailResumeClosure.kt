/*
 * AspectJ around closure whose run() ignores its args parameter and passes the captured state, the
 * IdentDetailActivity at index 0 and the JoinPoint at index 1, to
 * IdentDetailActivity.launchCamera.
 */
package app.identify.aspect

import com.elvivan.implement_module_identification.ui.detail.IdentDetailActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

open class IdentDetailResumeClosure(args: Array<Any?>) : AroundClosure(args) {
    override fun run(args: Array<Any?>): Any? {
        val state = this.state
        val activity = state[0] as IdentDetailActivity
        IdentDetailActivity.launchCamera(
            activity,
            state[1] as JoinPoint
        )
        // Always null, so proceed() yields no value.
        return null
    }
}
