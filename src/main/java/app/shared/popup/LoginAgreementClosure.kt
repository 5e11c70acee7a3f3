/*
 * Keeps the popup, a boxed agreement flag and the JoinPoint in state slots 0 to 2; run unboxes the
 * flag through Conversions.booleanValue, calls openAgreementPage and returns null.
 */
package app.shared.popup

import com.elvivan.module.common.widget.dialog.LoginUserAgreementXPopup
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.internal.Conversions

class LoginAgreementClosure(arguments: Array<Any?>) : AroundClosure(arguments) {
    override fun run(args: Array<Any?>): Any? {
        val that = state[0] as LoginUserAgreementXPopup
        val isAgree = Conversions.booleanValue(state[1])
        val joinPoint = state[2] as JoinPoint
        LoginUserAgreementXPopup.openAgreementPage(that, isAgree, joinPoint)
        return null
    }
}
