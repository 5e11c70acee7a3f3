/*
 * Forwards an AspectJ around-advice call for a click handler taking a View. The state array holds
 * the fragment, the View and the JoinPoint, in that order, and is cast slot by slot.
 */
package app.aspect

import android.view.View
import com.elvivan.implement_module_function.document_change.other.ChangeOtherAppFragment
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

/**
 * 其他应用互导页面的 AspectJ 环绕闭包（带 View 参数），转调织入后的原方法体。
 */
class ChangeOtherAppClosure(data: Array<Any?>) : AroundClosure(data) {
    @Throws(NoSuchMethodException::class)
    override fun run(args: Array<Any?>): Any? {
        // Slot order must match the order the state array was built in: 0 is the fragment, 1 the
        // View, 2 the JoinPoint; a mismatch fails with ClassCastException.
        val aroundState = getState()
        ChangeOtherAppFragment.handleClickAspect(
            aroundState[0] as ChangeOtherAppFragment,
            aroundState[1] as View,
            aroundState[2] as JoinPoint,
        )
        return null
    }
}
