/*
 * An AspectJ around-closure that calls HighPriceGuideXPopup.aroundBody with the popup, a View and
 * the JoinPoint from state slots 0 to 2; run's args are ignored and null is returned.
 */
package app.popup

import android.view.View
import com.elvivan.module.common.widget.dialog.HighPriceGuideXPopup
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

open class HighPriceGuidePopupClosure(args: Array<Any>) : AroundClosure(args) {
    override fun run(args: Array<Any?>): Any? {
        val state = this.state
        HighPriceGuideXPopup.aroundBody((state[0] as HighPriceGuideXPopup), (state[1] as View), (state[2] as JoinPoint))
        return null
    }
}
