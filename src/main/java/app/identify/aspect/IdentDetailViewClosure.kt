/*
 * AspectJ around closure whose run() ignores its args and passes the captured state to
 * IdentDetailActivity.dispatchClick: the activity at index 0, the View at index 1 and the
 * JoinPoint at index 2.
 */
package app.identify.aspect

import android.view.View
import com.elvivan.implement_module_identification.ui.detail.IdentDetailActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

open class IdentDetailViewClosure(args: Array<Any?>) : AroundClosure(args) {
    @Throws(NoSuchMethodException::class)
    override fun run(args: Array<Any?>): Any? {
        val state = this.state
        val activity = state[0] as IdentDetailActivity
        IdentDetailActivity.dispatchClick(
            activity,
            state[1] as View, state[2] as JoinPoint
        )
        // Always null, so proceed() yields no value.
        return null
    }
}
