/*
 * Carries a captured AddPrivacyXPopup and JoinPoint in its closure state; run ignores its args,
 * forwards both to AddPrivacyXPopup.launchMiniProgram and returns null.
 */
package app.shared.popup

import com.elvivan.module.common.widget.dialog.AddPrivacyXPopup
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class AddPrivacyClosure(arguments: Array<Any?>) : AroundClosure(arguments) {
    override fun run(args: Array<Any?>): Any? {
        val that = state[0] as AddPrivacyXPopup
        val joinPoint = state[1] as JoinPoint
        AddPrivacyXPopup.launchMiniProgram(that, joinPoint)
        return null
    }
}
