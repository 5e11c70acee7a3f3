/*
 * Holds the popup, the clicked View and the JoinPoint in state slots 0, 1 and 2; run casts each
 * one, passes them to HighPriceGuideXPopup.onGuideClick and returns null.
 */
package app.shared.popup

import android.view.View
import com.elvivan.module.common.widget.dialog.HighPriceGuideXPopup
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class HighPriceGuideClosure(arguments: Array<Any?>) : AroundClosure(arguments) {
    override fun run(args: Array<Any?>): Any? {
        val that = state[0] as HighPriceGuideXPopup
        val v = state[1] as View
        val joinPoint = state[2] as JoinPoint
        HighPriceGuideXPopup.onGuideClick(that, v, joinPoint)
        return null
    }
}
