/*
 * Replays an intercepted call. Slot 0 of the constructor's state array is cast to the adapter,
 * slot 1 gives a boolean and slot 2 the join point, and all three are passed to showWarningAdvice.
 */
package app.reloading.providers

import com.elvivan.implement_module_function.reloading.common.adapter.ReloadingPreviewAdapter
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.internal.Conversions

class PreviewBoolClosure : AroundClosure {
    constructor(args: Array<Any>) : super(args)

    // Runs the original method body with the arguments captured in the closure state.
    override fun run(args: Array<Any>): Any? {
        val state = this.state
        val adapter = state[0] as ReloadingPreviewAdapter
        // The flag is stored boxed in the object array, so Conversions.booleanValue turns it back
        // into a primitive.
        val bool = Conversions.booleanValue(state[1])
        val joinPoint = state[2] as JoinPoint
        ReloadingPreviewAdapter.showWarningAdvice(adapter, bool, joinPoint)
        return null
    }

}
