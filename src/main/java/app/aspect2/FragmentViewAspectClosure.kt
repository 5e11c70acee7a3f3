/*
 * Does the same for a method that takes a View: the state holds the fragment, the View and the
 * JoinPoint in that order, and run ignores its own args and returns null.
 */
package app.aspect2

import android.view.View
import com.elvivan.implement_module_function.document_change.fromwx.ChangeFromWxFragment
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class FragmentViewAspectClosure(arguments: Array<Any?>) : AroundClosure(arguments) {

    override fun run(args: Array<Any?>): Any? {
        val state: Array<Any?> = this.state
        ChangeFromWxFragment.aroundBodyWithView(
            state[0] as ChangeFromWxFragment,
            state[1] as View,
            state[2] as JoinPoint
        )
        return null
    }
}
