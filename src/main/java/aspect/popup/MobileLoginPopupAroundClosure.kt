/*
 * AspectJ around-closure that starts the login popup's countdown timer. It uses the popup at state
 * index 0 and the join point at index 1, and returns null.
 */
package aspect.popup

import com.elvivan.implement_module_function.widget.dialog.MobileLoginXPopup

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

public class MobileLoginPopupAroundClosure(args: Array<Any?>?) : AroundClosure(args) {

    override fun run(args: Array<Any?>?): Any? {
        val state = this.state
        MobileLoginXPopup.startCountDownTimer(state[0] as MobileLoginXPopup, state[1] as JoinPoint)
        return null
    }
}
