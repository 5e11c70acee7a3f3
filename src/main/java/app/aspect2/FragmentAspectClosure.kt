/*
 * Bridges an AspectJ around-advice back to the fragment: the state array carries the
 * ChangeFromWxFragment and its JoinPoint, and run hands both to aroundBody.
 */
package app.aspect2

import com.elvivan.implement_module_function.document_change.fromwx.ChangeFromWxFragment
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class FragmentAspectClosure(arguments: Array<Any?>) : AroundClosure(arguments) {

    override fun run(args: Array<Any?>): Any? {
        val state: Array<Any?> = this.state
        ChangeFromWxFragment.aroundBody(state[0] as ChangeFromWxFragment, state[1] as JoinPoint)
        return null
    }
}
