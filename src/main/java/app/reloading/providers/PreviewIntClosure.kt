/*
 * Replays an intercepted call. Run casts the constructor's state array into adapter, int and join
 * point, in that slot order, and passes them to showRemoveAdvice, returning null.
 */
package app.reloading.providers

import com.elvivan.implement_module_function.reloading.common.adapter.ReloadingPreviewAdapter
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.internal.Conversions

class PreviewIntClosure : AroundClosure {
    constructor(args: Array<Any>) : super(args)

    // Runs the original method body with the arguments captured in the closure state.
    override fun run(args: Array<Any>): Any? {
        val state = this.state
        val adapter = state[0] as ReloadingPreviewAdapter
        // The state stores the int boxed, so Conversions.intValue unwraps slot 1 into a primitive
        // before the call.
        val i = Conversions.intValue(state[1])
        val joinPoint = state[2] as JoinPoint
        ReloadingPreviewAdapter.showRemoveAdvice(adapter, i, joinPoint)
        return null
    }

}
