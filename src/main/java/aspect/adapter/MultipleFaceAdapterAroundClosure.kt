/*
 * AspectJ around-closure that, when run, calls the adapter's choice-popup implementation. It uses
 * the adapter and join point stored in its state array and always returns null.
 */
package aspect.adapter

import com.elvivan.module.common.widget.dialog.adapter.MultipleFaceAdapter

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

public class MultipleFaceAdapterAroundClosure(args: Array<Any?>?) : AroundClosure(args) {

    override fun run(args: Array<Any?>?): Any? {
        val state = this.state
        MultipleFaceAdapter.showChoiceFaceXPopupImpl(state[0] as MultipleFaceAdapter, state[1] as JoinPoint)
        return null
    }
}
