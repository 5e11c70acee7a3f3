/*
 * AspectJ around-closure for the adapter's warning popup. The state holds the adapter, then a
 * boxed Boolean that Conversions.booleanValue unboxes, then the join point; run ignores its args
 * and returns null.
 */
package aspect.adapter

import com.elvivan.module.common.widget.dialog.adapter.MultipleFaceAdapter

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.internal.Conversions

public class MultipleFaceAdapterBoolAroundClosure(args: Array<Any?>?) : AroundClosure(args) {

    override fun run(args: Array<Any?>?): Any? {
        val state = this.state
        MultipleFaceAdapter.showWarningXPopupImpl(state[0] as MultipleFaceAdapter, Conversions.booleanValue(state[1]), state[2] as JoinPoint)
        return null
    }
}
