/*
 * AspectJ around-closure that calls IdentifyDetailPresenter.showVipExpiredDialog with the values
 * captured at construction, not with run's arguments, and returns null.
 */
package app.aspect3

import com.elvivan.identify.result.detail.IdentifyDetailPresenter
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.internal.Conversions

class BannerAroundClosure(args: Array<Any?>) : AroundClosure(args) {
    override fun run(args: Array<Any?>): Any? {
        // Slot 1 is unboxed to int through Conversions; the other slots are cast with nullable
        // types, so nulls pass through.
        val aroundState: IdentifyDetailPresenter? = state[0] as IdentifyDetailPresenter?
        IdentifyDetailPresenter.showVipExpiredDialog(
            aroundState,
            Conversions.intValue(state[1]),
            state[2] as String?,
            state[3] as JoinPoint?
        )
        return null
    }
}
