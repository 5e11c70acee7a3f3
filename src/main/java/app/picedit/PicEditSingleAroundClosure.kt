/*
 * An AspectJ around-closure that forwards its stored state to PicEditSingleActivity.aroundBody.
 */
package app.picedit

import com.elvivan.picedit.edit.PicEditSingleActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.internal.Conversions

open class PicEditSingleAroundClosure(args: Array<Any>) : AroundClosure(args) {
    override fun run(args: Array<Any?>): Any? {
        val state = this.state
        // The state holds the activity at 0, a boxed int unboxed by Conversions.intValue at 1, and
        // the JoinPoint at 2; run ignores its own args and returns null.
        PicEditSingleActivity.aroundBody((state[0] as PicEditSingleActivity), (Conversions.intValue(state[1])), (state[2] as JoinPoint))
        return null
    }
}
