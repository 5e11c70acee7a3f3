/*
 * An AspectJ around-closure that calls LoginUserAgreementXPopup.aroundBody with the popup, a
 * Boolean from state[1] unboxed by Conversions.booleanValue, and the JoinPoint; it returns null.
 */
package app.popup

import com.elvivan.module.common.widget.dialog.LoginUserAgreementXPopup
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.internal.Conversions

open class LoginAgreementPopupClosure(args: Array<Any>) : AroundClosure(args) {
    override fun run(args: Array<Any?>): Any? {
        val state = this.state
        LoginUserAgreementXPopup.aroundBody((state[0] as LoginUserAgreementXPopup), (Conversions.booleanValue(
            state[1]
        )), (state[2] as JoinPoint))
        return null
    }
}
