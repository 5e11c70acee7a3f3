package app.aspect.scan

import com.elvivan.implement_module_function.document_change.scan.ChangeScanFragment
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// Runs the original body of the advised ChangeScanFragment method with the captured fragment and join point.
public open class ScanFragmentAroundClosure(args: Array<Any?>) : AroundClosure(args) {
    override fun run(args: Array<Any?>): Any? {
        val state = this.state
        // state holds the fragment at slot 0 and the join point at slot 1; the advised method
        // returns nothing, so null is returned.
        ChangeScanFragment.aroundBody(state[0] as ChangeScanFragment, state[1] as JoinPoint)
        return null
    }
}
