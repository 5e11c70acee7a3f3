/*
 * Replays an intercepted call on UserFaceAdapter. Run casts slots 0 to 2 of the constructor's
 * state into adapter, int and join point and hands them to removeFaceDataAspect.
 */
package app.reloading.providers

import com.elvivan.implement_module_function.reloading.common.adapter.UserFaceAdapter
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.internal.Conversions

class UserFaceIntClosure : AroundClosure {
    constructor(args: Array<Any>) : super(args)

    // Runs the original method body with the arguments captured in the closure state.
    override fun run(args: Array<Any >): Any? {
        val state = this.state
        val adapter = state[0] as UserFaceAdapter
        // Slot 1 holds the int boxed, so Conversions.intValue turns it back into a primitive for
        // the call.
        val i = Conversions.intValue(state[1])
        val joinPoint = state[2] as JoinPoint
        UserFaceAdapter.removeFaceDataAspect(adapter, i, joinPoint)
        return null
    }
}
