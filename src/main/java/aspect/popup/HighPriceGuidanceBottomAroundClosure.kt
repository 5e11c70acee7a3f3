/*
 * AspectJ around-closure for the bottom guidance popup's click handling. It casts the state
 * entries to popup, view and join point, in that order, then calls handleClick and returns null.
 */
package aspect.popup

import android.view.View

import com.elvivan.implement_module_function.widget.dialog.HighPriceGuidanceBottomXPopup

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

public class HighPriceGuidanceBottomAroundClosure(args: Array<Any?>?) : AroundClosure(args) {

    override fun run(args: Array<Any?>?): Any? {
        val state = this.state
        HighPriceGuidanceBottomXPopup.handleClick(state[0] as HighPriceGuidanceBottomXPopup, state[1] as View, state[2] as JoinPoint)
        return null
    }
}
