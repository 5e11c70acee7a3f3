/*
 * AspectJ around-closure that passes its stored state, not run's arguments, to
 * IdentifyDetailPresenter.ChatEventSourceListener.resetEventStream and returns null.
 */
package app.aspect3

import clothes.ClothesListContract
import com.elvivan.identify.result.detail.IdentifyDetailPresenter
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class RewardAroundClosure(args: Array<Any?>) : AroundClosure(args) {
    override fun run(args: Array<Any?>): Any? {
        // Each state slot is cast with a nullable type, so nulls pass but a value of another type
        // throws ClassCastException.
        val aroundState: IdentifyDetailPresenter.ChatEventSourceListener? =
            state[0] as IdentifyDetailPresenter.ChatEventSourceListener?
        IdentifyDetailPresenter.ChatEventSourceListener.resetEventStream(
            aroundState,
            state[1] as ClothesListContract?,
            state[2] as JoinPoint?
        )
        return null
    }
}
