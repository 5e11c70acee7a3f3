/*
 * Lets AspectJ around-advice proceed into the activity's click body. run unpacks the stored state
 * as the activity, the clicked view and the join point, calls that body, and returns null.
 */
package identify.presenter

import android.view.View
import com.elvivan.identify.result.IdentifyResultActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

open class IdentifyResultClosure(args: Array<Any?>) : AroundClosure(args) {
    override fun run(args: Array<Any?>): Any? {
        val state = state
        IdentifyResultActivity.onClickAdvice_aroundBody0(
            state[0] as IdentifyResultActivity,
            state[1] as View,
            state[2] as JoinPoint
        )
        return null
    }
}
