/*
 * AspectJ around-closure for agreement navigation. The state holds the popup, then a boxed Int
 * that Conversions.intValue unboxes, then the join point; its args are ignored and it returns
 * null.
 */
package aspect.popup

import com.elvivan.implement_module_function.widget.dialog.MobileLoginXPopup

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.internal.Conversions

public class MobileLoginPopupIntAroundClosure(args: Array<Any?>?) : AroundClosure(args) {

    override fun run(args: Array<Any?>?): Any? {
        val state = this.state
        MobileLoginXPopup.navigateToAgreement(state[0] as MobileLoginXPopup, Conversions.intValue(state[1]), state[2] as JoinPoint)
        return null
    }
}
