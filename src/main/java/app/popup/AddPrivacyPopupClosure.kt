/*
 * An AspectJ around-closure that calls AddPrivacyXPopup.aroundBody with the popup at state 0 and
 * the JoinPoint at state 1, ignoring run's args and returning null.
 */
package app.popup

import com.elvivan.module.common.widget.dialog.AddPrivacyXPopup
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

open class AddPrivacyPopupClosure(args: Array<Any>) : AroundClosure(args) {
    override fun run(args: Array<Any?>): Any? {
        val state = this.state
        AddPrivacyXPopup.aroundBody((state[0] as AddPrivacyXPopup), (state[1] as JoinPoint))
        return null
    }
}
